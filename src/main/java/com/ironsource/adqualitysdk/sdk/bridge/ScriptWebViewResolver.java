/*
 * Turns a script function into a WebViewResolver. resolve passes its argument as a one-element
 * list and runs the function in the owner's environment. It then casts the returned result to a
 * list of web views. If the call or the cast fails, the error is logged with the label and resolve
 * returns null instead of throwing. The static counters are shared and are written on every
 * resolve without locking.
 */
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
        int step = keyPosition + 39;
        keyOffset = step % 128;
        List result;
        try {
            // The cast to List is inside the try, so a result that is not a List ends up in the
            // catch and returns null. The element type is not checked here.
            result = (List) function.apply(CallContext.getEnvironment(owner), owner, Collections.singletonList(argument)).getResult();
        } catch (Exception e) {
            // The label is appended to the message so the log shows which resolver failed.
            AdQualityLog.logError(decodeString("", 48 - AndroidCharacter.getMirror('0')).intern(),
                    decodeString("", 48 - AndroidCharacter.getMirror('0')).intern() + label);
            return null;
        }
        int next = keyPosition + 11;
        keyOffset = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int trap = 13 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString (String encryptedText,int key){
        if (encryptedText == null || encryptedText.isEmpty()) return "";
        char[] chars= (char[]) (encryptedText!=null? encryptedText.toCharArray(): encryptedText);
        // The lock is needed because CharShuffler.position and offset are shared static fields
        // used as loop variables.
        synchronized(CharShuffler.lock){
            char[] shuffled=CharShuffler.shuffleChars(cipherSeed,chars,key);
            for(CharShuffler.position= 4; CharShuffler.position< shuffled.length; ++CharShuffler.position){
                CharShuffler.offset= CharShuffler.position- 4;
                // The first four chars act as a key: each later char is XORed with the char at its
                // position modulo 4 and with its offset times cipherSeed.
                shuffled[CharShuffler.position]=((char)(((shuffled[CharShuffler.position]^shuffled[CharShuffler.position % 4])^(CharShuffler.offset*cipherSeed)) ));
            }
            // Only the chars after the first four make up the returned text.
            return new String(shuffled, 4, shuffled.length- 4);
        }
    }
}
