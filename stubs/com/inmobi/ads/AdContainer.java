// Stand-in for the InMobi SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.inmobi.ads;

/** A rendered ad and the data model it was built from. */
public class AdContainer {
    private final Object dataModel;

    public AdContainer(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public static class EventType {
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }
}
