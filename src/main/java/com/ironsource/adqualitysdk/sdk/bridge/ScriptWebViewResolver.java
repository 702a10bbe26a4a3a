package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class ScriptWebViewResolver implements WebViewResolver {
    private static int keyPosition = 0;
    private static int keyOffset = 1;
    private static long cipherSeed = -5_550_058_211_995_621_258L;
    private CallContext owner;
    private CommandFunction function;
    private String label;

    ScriptWebViewResolver(CallContext owner, CommandFunction function, String label) {
        this.owner = owner;
        this.function = function;
        this.label = label;
    }

    @Override
    public final List<WebView> resolve(Object argument) {
        int i = keyPosition + 39;
        keyOffset = i % 128;
        int i1 = i % 2;
        List result;
        try {
            result = (List) function.apply(CallContext.getEnvironment(owner), owner, Collections.singletonList(argument)).getResult();
        } catch (Exception e) {
            AdQualityLog.logError(decodeString("", 48 - AndroidCharacter.getMirror('0')).intern(),
                    decodeString("", 48 - AndroidCharacter.getMirror('0')).intern() + label);
            return null;
        }
        int i2 = keyPosition + 11;
        keyOffset = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int i3 = 13 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString (String encryptedText,int key){
        if (encryptedText == null || encryptedText.isEmpty()) return "";
        char[] charArray= (char[]) (encryptedText!=null? encryptedText.toCharArray(): encryptedText);
        synchronized(CharShuffler.lock){
            char[] vArr2=CharShuffler.shuffleChars((long)cipherSeed,charArray,key);
            for(CharShuffler.position= 4; CharShuffler.position< vArr2.length; ++CharShuffler.position){
                CharShuffler.offset= CharShuffler.position- 4;
                vArr2[CharShuffler.position]=((char)(((vArr2[CharShuffler.position]^vArr2[CharShuffler.position % 4])^(CharShuffler.offset*cipherSeed)) ));
            }
            return new String(vArr2, 4, vArr2.length- 4);
        }
    }
}
