// Stand-in for the Yahoo Mobile SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.yahoo.ads.vastcontroller;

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

    // The video ended and its player closed.
    public void close() {
        VASTControllerListener current = listener;
        if (current != null) {
            current.close();
        }
    }

    public interface VASTControllerListener {
        void onClicked();

        void close();
    }
}
