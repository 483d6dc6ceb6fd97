/*
 * Immutable translation record: an id, source text and language, and target language and text, set
 * once by the constructor.
 */
package com.syrivia.ling.language.translations.ulti;

public class History {

    private int id;
    private String langfrom,langto,textfrom,textto;

    /**
     * Source text comes before both languages here, unlike the field order.
     */
    public History(int id, String textfrom, String langfrom, String langto, String textto) {
        this.id = id;
        this.langfrom = langfrom;
        this.langto = langto;
        this.textfrom = textfrom;
        this.textto = textto;
    }

    public String getLangfrom() {
        return langfrom;
    }

    public String getTextfrom() {
        return textfrom;
    }

    public String getLangto() {
        return langto;
    }

    public String getTextto() {
        return textto;
    }

    public int getId() {
        return id;
    }
}
