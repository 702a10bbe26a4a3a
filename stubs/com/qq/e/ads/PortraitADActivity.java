// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.ads;

public class PortraitADActivity {
}
