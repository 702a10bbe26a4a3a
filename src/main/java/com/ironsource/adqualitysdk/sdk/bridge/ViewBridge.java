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

    // watchActivities(name or class, ...): the network's activity events cover these activities too.
    public static void watchActivities(CallContext context, List<Object> args)
    {
        for (Object arg : args)
            context.watchActivity(arg instanceof Class ? ((Class) arg).getName() : arg != null ? arg.toString() : null);
    }

    // configureWebViews(script, urlPrefixes, inject, openUnhandledUrls, urlEvents, evaluate)
    public static void configureWebViews(CallContext context, List<Object> args)
    {
        context.configureWebViews((String) getArg(args, 0, String.class), (List) getArg(args, 1, List.class), Boolean.TRUE.equals(getArg(args, 2, Boolean.class)),
                Boolean.TRUE.equals(getArg(args, 3, Boolean.class)), Boolean.TRUE.equals(getArg(args, 4, Boolean.class)), Boolean.TRUE.equals(getArg(args, 5, Boolean.class)));
    }

    // attachWebViews(source[, resolverFunction][, rootViewTarget]): source is a WebView, a list of them or an activity.
    public static void attachWebViews(CallContext context, List<Object> args)
    {
        CommandFunction resolver = (CommandFunction) getArg(args, 1, CommandFunction.class);
        Boolean rootViewTarget = (Boolean) getArg(args, resolver != null ? 2 : 1, Boolean.class);
        context.attachWebViews(args.isEmpty() ? null : args.get(0), resolver, Boolean.TRUE.equals(rootViewTarget));
    }
}
