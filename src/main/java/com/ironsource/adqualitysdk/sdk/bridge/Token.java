package com.ironsource.adqualitysdk.sdk.bridge;

// A token of a script body: its kind, its text and the line it stands on.
public final class Token {
    static final int NAME = 0;
    static final int NUMBER = 1;
    static final int STRING = 2;
    static final int SYMBOL = 3;

    final int type;
    final String text;
    final int line;

    Token(int type, String text, int line) {
        this.type = type;
        this.text = text;
        this.line = line;
    }

    final boolean is(String symbol) {
        return (type == SYMBOL || type == NAME) && text.equals(symbol);
    }

    @Override
    public final String toString() {
        return text;
    }
}
