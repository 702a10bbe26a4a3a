package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewBridge extends BaseCommand
{

    public static WebView createWebView(List<Object> args)
    {
        Activity activity = (Activity) getArg(args, 0, Activity.class);
        int index = -1;
        List filterList = new ArrayList<String>();
        String forcedView = null;
        if(args.size() > 1)
        {
            index = ((Integer)getArg(args, 1 ,Integer.class)).intValue();
            if(args.size() > 2)
            {
                forcedView = (String)getArg(args, 2 ,String.class);
                if(args.size() > 3)
                    filterList = (List)getArg(args, 3 ,List.class);
            }
        }
        return ViewFinder.findFirstView(activity, WebView.class, index, filterList, forcedView);
    }

    public static boolean isVisible(List<Object> args)
    {
        View view = (View)getArg(args, 0, View.class);
        return ViewFinder.isVisibleOnScreen(view);
    }

    public static View getContentView(List<Object> args)
    {
        Activity activity = (Activity)getArg(args, 0, Activity.class);
        return ViewFinder.getContentView(activity);
    }

    public static <E extends View> E findView(List<Object> args)
    {
        View view = (View)getArg(args, 0, View.class);
        Class cls = (Class)getArg(args, 1, Class.class);
        Boolean boolean1 = (Boolean)getArg(args, 2, Boolean.class);
        return (E) ViewFinder.findFirstChildView(view, cls, boolean1.booleanValue());
    }
}
