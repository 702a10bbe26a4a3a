/*
 * Exposes view-related script commands: locating WebViews and child views, checking visibility,
 * fetching the content view, and registering activities, WebView settings and listener hooks with
 * the CallContext. Each method reads positional arguments through getArg and passes them on to
 * ViewFinder or the CallContext. watchViews reads the current listeners through ObjectReflector
 * and installs wrappers in their place. It skips listeners that are already wrapped, so repeated
 * calls add no second layer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public final class ViewBridge extends BaseCommand
{

    /**
     * Only the activity is required, and each later argument is read only when present: index
     * defaults to -1, forcedView to null and the filter list to empty. For example, [activity, 2]
     * searches with index 2, no forced view and no filters.
     */
    public static WebView createWebView(List<Object> args)
    {
        Activity activity = getArg(args, 0, Activity.class);
        int index = -1;
        List filterList = new ArrayList<String>();
        String forcedView = null;
        if(args.size() > 1)
        {
            index = getArg(args, 1, Integer.class).intValue();
            if(args.size() > 2)
            {
                forcedView = getArg(args, 2, String.class);
                if(args.size() > 3)
                    filterList = getArg(args, 3, List.class);
            }
        }
        return ViewFinder.findFirstView(activity, WebView.class, index, filterList, forcedView);
    }

    public static boolean isVisible(List<Object> args)
    {
        View view = getArg(args, 0, View.class);
        return ViewFinder.isVisibleOnScreen(view);
    }

    public static View getContentView(List<Object> args)
    {
        Activity activity = getArg(args, 0, Activity.class);
        return ViewFinder.getContentView(activity);
    }

    /**
     * The result is cast unchecked to the caller's E. A null at args[2] throws
     * NullPointerException when unboxed.
     */
    public static <E extends View> E findView(List<Object> args)
    {
        View view = getArg(args, 0, View.class);
        Class cls = getArg(args, 1, Class.class);
        Boolean includeNested = getArg(args, 2, Boolean.class);
        return (E) ViewFinder.findFirstChildView(view, cls, includeNested.booleanValue());
    }

    // watchActivities(name or class, ...): the network's activity events cover these activities too.
    public static void watchActivities(CallContext context, List<Object> args)
    {
        // A Class is passed by its name, any other value by toString, and a null entry as null.
        for (Object arg : args)
            context.watchActivity(arg instanceof Class ? ((Class) arg).getName() : arg != null ? arg.toString() : null);
    }

    // configureWebViews(script, urlPrefixes, inject, openUnhandledUrls, urlEvents, evaluate)
    public static void configureWebViews(CallContext context, List<Object> args)
    {
        // Each flag counts only when it equals Boolean.TRUE, so a null flag means false.
        context.configureWebViews(getArg(args, 0, String.class), getArg(args, 1, List.class), Boolean.TRUE.equals(getArg(args, 2, Boolean.class)),
                Boolean.TRUE.equals(getArg(args, 3, Boolean.class)), Boolean.TRUE.equals(getArg(args, 4, Boolean.class)), Boolean.TRUE.equals(getArg(args, 5, Boolean.class)));
    }

    // attachWebViews(source[, resolverFunction][, rootViewTarget]): source is a WebView, a list of them or an activity.
    public static void attachWebViews(CallContext context, List<Object> args)
    {
        // When a CommandFunction sits at index 1, the boolean is read from index 2, otherwise from
        // index 1. For example, [webView, true] passes a null resolver and true, while [webView,
        // fn, true] passes fn and true.
        CommandFunction resolver = getArg(args, 1, CommandFunction.class);
        Boolean rootViewTarget = getArg(args, resolver != null ? 2 : 1, Boolean.class);
        // An empty argument list passes null as the source.
        context.attachWebViews(args.isEmpty() ? null : args.get(0), resolver, Boolean.TRUE.equals(rootViewTarget));
    }

    // watchViews(view or player, ...): the SDK's wrappers take the place of the click and touch listeners of each
    // view and the completion, prepared, info (and a player's seek) listeners of each VideoView or MediaPlayer,
    // read from Android's private fields; each event runs the network's handler, then the original listener.
    // The app's windows appearing and going reach the handler from then on too.
    public static void watchViews(CallContext context, List<Object> args)
    {
        ObjectReflector fields = ReflectionManager.getInstance().getObjectReflector();
        for (Object arg : args)
        {
            if (arg instanceof View)
            {
                View view = (View) arg;
                // mListenerInfo holds a view's click and touch listeners. When it is missing, both
                // listeners count as null.
                Object info = fields.getField(view, "mListenerInfo");
                View.OnClickListener click = info == null ? null : (View.OnClickListener) fields.getField(info, "mOnClickListener");
                View.OnTouchListener touch = info == null ? null : (View.OnTouchListener) fields.getField(info, "mOnTouchListener");
                // A click wrapper is installed only over an existing click listener. A touch
                // wrapper is installed even when there is no touch listener, with null as the
                // original.
                if (click != null && !(click instanceof ClickListenerWrapper))
                    view.setOnClickListener(new ClickListenerWrapper(click, context));
                if (!(touch instanceof TouchListenerWrapper))
                    view.setOnTouchListener(new TouchListenerWrapper(touch, context));
            }
            if (arg instanceof VideoView || arg instanceof MediaPlayer)
            {
                MediaPlayer.OnCompletionListener completion = fields.getField(arg, "mOnCompletionListener");
                MediaPlayer.OnPreparedListener prepared = fields.getField(arg, "mOnPreparedListener");
                MediaPlayer.OnInfoListener info = fields.getField(arg, "mOnInfoListener");
                // A wrapper is built only when the current listener isn't already one, so a second
                // watchViews call leaves the existing wrapper in place.
                CompletionListenerWrapper completionWrapper = completion instanceof CompletionListenerWrapper ? null : new CompletionListenerWrapper(completion, context);
                PreparedListenerWrapper preparedWrapper = prepared instanceof PreparedListenerWrapper ? null : new PreparedListenerWrapper(prepared, context);
                InfoListenerWrapper infoWrapper = info instanceof InfoListenerWrapper ? null : new InfoListenerWrapper(info, context);
                if (arg instanceof VideoView)
                {
                    VideoView video = (VideoView) arg;
                    if (completionWrapper != null)
                        video.setOnCompletionListener(completionWrapper);
                    if (preparedWrapper != null)
                        video.setOnPreparedListener(preparedWrapper);
                    if (infoWrapper != null)
                        video.setOnInfoListener(infoWrapper);
                }
                else
                {
                    MediaPlayer player = (MediaPlayer) arg;
                    // Only a MediaPlayer gets a seek wrapper; VideoView isn't given one here.
                    MediaPlayer.OnSeekCompleteListener seek = fields.getField(arg, "mOnSeekCompleteListener");
                    if (completionWrapper != null)
                        player.setOnCompletionListener(completionWrapper);
                    if (preparedWrapper != null)
                        player.setOnPreparedListener(preparedWrapper);
                    if (infoWrapper != null)
                        player.setOnInfoListener(infoWrapper);
                    if (!(seek instanceof SeekListenerWrapper))
                        player.setOnSeekCompleteListener(new SeekListenerWrapper(seek, context));
                }
            }
        }
        // Runs once after the loop, even when args is empty.
        context.watchWindows();
    }
}
