/*
 * Finds views of a given class in an activity's hierarchy. collectViews first checks the view with
 * a given id and its subtree, then climbs from the content view to the top ViewGroup and walks the
 * whole tree. collectChildViews performs the depth-first walk, and matchesView decides each
 * candidate by class, denied ids, denied class names and an optional class-name prefix. Hits are
 * appended to a caller-supplied list, and in first-only mode the walk stops after one hit. Other
 * helpers find the root view or owning Activity of a view, and test on-screen visibility using one
 * shared Rect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder {
    /**
     * A single Rect shared by every isVisibleOnScreen call and rewritten each time.
     */
    private static Rect tempRect = new Rect();

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Uses first-only mode and no denied ids. Returns null when nothing matches.
     */
    public static <E extends View> E findFirstView(Activity activity, Class<E> contentType, int viewId, List<String> deniedClasses, String packageName) {
        List<E> result = new ArrayList<>();
        collectViews(activity, contentType, viewId, packageName, true, false, null, deniedClasses, result);
        if (result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    /**
     * Passes -1, so the by-id step is skipped, and passes no package prefix filter.
     */
    public static <E extends View> void findViews(Activity activity, Class<E> contentType, boolean includeNested, List<Integer> deniedIds, List<String> deniedClasses, List<E> outResult) {
        collectViews(activity, contentType, -1, null, false, includeNested, deniedIds, deniedClasses, outResult);
    }

    /**
     * A viewId of -1 skips the id lookup, and the search starts straight from the root.
     */
    public static <E extends View> void collectViews(Activity activity, Class<E> contentType, int viewId, String packageName, boolean firstOnly, boolean includeNested, List<Integer> deniedIds, List<String> deniedClasses, List<E> outResult) {
        if (viewId != -1) {
            View view = activity.findViewById(viewId);
            // `isInstance(null)` is false, so a missing id adds nothing. The view found by id is
            // added without the denied-list or package checks.
            if (contentType.isInstance(view)) {
                outResult.add((E) view);
                if (firstOnly) {
                    return;
                }
            }

            // Passing a null view here does nothing, because null is not a ViewGroup.
            collectChildViews(view, contentType, packageName, firstOnly, includeNested, deniedIds, deniedClasses, outResult);
            if (outResult.size() > 0 && firstOnly) {
                return;
            }
        }

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            collectFromRoot(contentView, contentType, packageName, firstOnly, includeNested, deniedIds, deniedClasses, outResult);
        }
    }

    private static <E extends View> void collectFromRoot(View view, Class<E> contentType, String packageName, boolean firstOnly, boolean includeNested, List<Integer> deniedIds, List<String> deniedClasses, List<E> outResult) {
        View rootView;
        // Climbs while the parent is a ViewGroup, stopping at the top view of the window.
        for (rootView = view; rootView.getParent() != null && rootView.getParent() instanceof ViewGroup; rootView = (View) rootView
                .getParent()) {
            // search for root view
        }
        collectChildViews(rootView, contentType, packageName, firstOnly, includeNested, deniedIds, deniedClasses, outResult);
    }

    public static <E extends View> E findFirstChildView(View view, Class<E> contentType, boolean includeNested) {
        List<E> result = new ArrayList<>();
        // Uses no denied lists and no package filter.
        collectViewsIn(view, contentType, true, includeNested, null, null, result);

        if (!result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }

    public static <E extends View> void collectViewsIn(View view, Class<E> contentType, boolean firstOnly, boolean includeNested, List<Integer> deniedIds, List<String> deniedClasses,
                                                       List<E> outResult) {
        collectChildViews(view, contentType, null, firstOnly, includeNested, deniedIds, deniedClasses, outResult);
    }

    public static <E extends View> void collectChildViews(View view, Class<E> contentType, String packageName, boolean firstOnly, boolean includeNested, List<Integer> deniedIds,
                                                          List<String> deniedClasses, List<E> outResult) {
        // Views that are not ViewGroups have no children, so leaves and null end the recursion.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (matchesView(childView, contentType, packageName, deniedIds, deniedClasses)) {
                    outResult.add((E) childView);
                    if (firstOnly) {
                        return;
                    }
                    // A matching view's subtree is searched only when includeNested is set.
                    // Otherwise matches inside a match are not collected.
                    if (includeNested) {
                        collectChildViews(childView, contentType, packageName, firstOnly, includeNested, deniedIds, deniedClasses, outResult);
                    }
                } else {
                    collectChildViews(childView, contentType, packageName, firstOnly, includeNested, deniedIds, deniedClasses, outResult);

                    // Carries the first-only stop back up through each level of recursion once a
                    // deeper call has found a view.
                    if (outResult != null && outResult.size() > 0 && firstOnly) {
                        return;
                    }

                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View view, Class<E> contentType, String packageName, List<Integer> deniedIds,
                       List<String> deniedClasses) {
        // A null or empty deniedIds list lets any id pass. A null packageName turns off the
        // class-name prefix check.
        return contentType.isInstance(view) && (isEmptyList(deniedIds) || !deniedIds.contains(view.getId()))
                && !containsClassName(deniedClasses, view)
                && (packageName == null || view.getClass().getName().startsWith(packageName));
    }

    private static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    private static boolean containsClassName(List<String> deniedClasses, View view) {
        return deniedClasses != null && deniedClasses.contains(view.getClass().getName());
    }

    public static View getRootView(View view) {
        View rootView;
        // Stops at the first ancestor whose parent is not a View, and returns the view itself if
        // it has no parent.
        for (rootView = view; rootView.getParent() instanceof View; rootView = (View) rootView.getParent()) {
            // search for root view
        }
        return rootView;
    }

    public static Activity getActivity(View rootView) {
        if (rootView != null) {
            View view;
            // Climbs until it reaches the content view or the top of the tree.
            for (view = rootView; view.getId() != android.R.id.content && view.getParent() instanceof View; view = (View) view.getParent()) {
                // search for content view
            }
            Activity result = null;
            Context context = view.getContext();
            // Unwraps wrappers until an Activity is found. For example, a themed wrapper around
            // the activity resolves after one getBaseContext call.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    result = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // As a fallback, searches downward from the given view for the content view and uses
            // its context if that is an Activity.
            if (result == null && rootView != null) {
                view = rootView.findViewById(android.R.id.content);
                if (view != null && view.getContext() instanceof Activity) {
                    result = (Activity) view.getContext();
                }
            }
            return result;
        }
        return null;
    }

    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(tempRect);
        // Returns true when some part of the view is visible on screen, and writes the visible
        // area into tempRect.
        return view.getGlobalVisibleRect(tempRect);
    }
}
