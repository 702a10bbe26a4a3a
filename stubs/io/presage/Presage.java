// Stand-in for the Presage SDK type of the same name (not the vendor's code): only the members the SDK uses.
package io.presage;

public class Presage {
    private static Presage instance;

    public static synchronized Presage getInstance() {
        if (instance == null) {
            instance = new Presage();
        }
        return instance;
    }
}
