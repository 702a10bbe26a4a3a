// Stand-in for the Verizon Ads SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.verizon.ads.vastcontroller;

public class VASTController {
    private VASTControllerListener listener;

    public void setListener(VASTControllerListener controllerListener) {
        listener = controllerListener;
    }

    // The viewer tapped the video.
    public void click() {
        VASTControllerListener current = listener;
        if (current != null) {
            current.onClicked();
        }
    }

    public interface VASTControllerListener {
        void onClicked();
    }
}
