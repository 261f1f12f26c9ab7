/*
 * Wraps the skin-support library so the app can start skinning, load or reset a skin, and read
 * colors, drawables, strings and resource ids from whichever skin is active. Each lookup has
 * Context, Fragment and View overloads. The Fragment overloads use requireContext, so they throw
 * for a detached fragment, and the View overloads use the view's context. Both kinds delegate to
 * the Context or Resources form. initSkin has to run before the lookups and loadSkin, since they
 * use the SkinCompatManager and SkinCompatResources instances. applyFragmentSkin pushes the
 * current skin into fragments that implement SkinCompatSupportable.
 */
package com.dorratec.component.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.common.util.ExResources;

import java.util.List;
import java.util.stream.Stream;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.content.res.SkinCompatResources;
import skin.support.design.app.SkinMaterialViewInflater;
import skin.support.utils.SkinPreference;
import skin.support.utils.Slog;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.text.StringResources;
import skin.support.widget.text.StringXmlParser;
import skin.support.widget.text.TextCompatManager;

public class SkinResources {
    public static void initSkin(Application application) {
        //log是否打印，建议release下false
        Slog.DEBUG = false;
        // Registers view inflaters for AppCompat, Material, ConstraintLayout and CardView widgets,
        // enables status bar coloring and disables skinning of all activities, then calls loadSkin
        // with no arguments.
        SkinCompatManager
                .withoutActivity(application)
                .addInflater(new SkinAppCompatViewInflater())           // appcompat
                .addInflater(new SkinMaterialViewInflater())            // material design
                .addInflater(new SkinConstraintViewInflater())          // ConstraintLayout
                .addInflater(new SkinCardViewInflater())                // CardView v7
                .setSkinStatusBarColorEnable(true)
                .setSkinAllActivityEnable(false)
                .loadSkin();                                            // load skin
        // Lets AppCompat load vector drawables from resources, so skinned vector assets can be
        // used.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void initText(Context context, String xmlFileOrDirPath, String defaultLag, StringXmlParser.StringParserListener listener){
        // Initialises the string source from an XML file or folder before setting the default
        // language, so the default applies to the loaded text.
        TextCompatManager.getInstance().init(context, xmlFileOrDirPath, listener);
        TextCompatManager.getInstance().setDefaultLag(defaultLag);
    }

    public static int getColor(Context context, final int id){
        // The default color is always read first, even when the skin value is returned instead.
        int defaultColor = ExResources.getColor(context.getResources(), id);
        int resourceId = SkinCompatHelper.checkResourceId(id);
        // A skin color is used only when checkResourceId returns something other than
        // Resources.ID_NULL; otherwise the default stands.
        if (resourceId != Resources.ID_NULL) return SkinCompatResources.getColor(context, resourceId);
        return defaultColor;
    }

    public static int getColor(Fragment fragment, final int id){
        return getColor(fragment.requireContext(), id);
    }

    public static int getColor(View view, final int id){
        return getColor(view.getContext(), id);
    }

    public static Drawable getDrawable(Context context, final int id){
        // Works like getColor: the default drawable is read first and then replaced by the skin
        // drawable when the checked id is not Resources.ID_NULL.
        Drawable defaultDrawable = ExResources.getDrawable(context.getResources(), id);
        int resourceId = SkinCompatHelper.checkResourceId(id);
        if (resourceId != Resources.ID_NULL) return SkinCompatResources.getDrawable(context, resourceId);
        return defaultDrawable;
    }

    public static Drawable getDrawable(Fragment fragment, final int id){
        return getDrawable(fragment.requireContext(), id);
    }

    public static Drawable getDrawable(View view, final int id){
        return getDrawable(view.getContext(), id);
    }

    public static String[] getStringArray(Resources resource, int id){
        // String lookups go through StringResources rather than the plain Resources methods, so
        // they can draw on the text set up by initText.
        return StringResources.getStringArray(resource, id);
    }

    public static String[] getStringArray(Context context, int id){
        return getStringArray(ExResources.getResources(context), id);
    }

    public static String[] getStringArray(Fragment fragment, int id){
        return getStringArray(fragment.requireContext(), id);
    }

    public static String[] getStringArray(View view, int id){
        return getStringArray(view.getContext(), id);
    }

    public static String getString(Resources resource, int id) {
        return StringResources.getString(resource, id);
    }

    public static String getString(Context context, int id) {
        return getString(ExResources.getResources(context), id);
    }

    public static String getString(Fragment fragment, int id) {
        return getString(fragment.requireContext(), id);
    }

    public static String getString(View view, int id) {
        return getString(view.getContext(), id);
    }

    public static String getString(Resources resource, int id, Object... formatArgs){
        return StringResources.getString(resource, id, formatArgs);
    }

    public static String getString(Context context, int id, Object... formatArgs){
        return getString(ExResources.getResources(context), id, formatArgs);
    }

    public static String getString(Fragment fragment, int id, Object... formatArgs){
        return getString(fragment.requireContext(), id, formatArgs);
    }

    public static String getString(View view, int id, Object... formatArgs){
        return getString(view.getContext(), id, formatArgs);
    }

    public static String getReferenceString(Fragment fragment, int id, int... indexes){
        return getReferenceString(fragment.requireContext(), id, indexes);
    }

    public static String getReferenceString(View view, int id, int... indexes){
        return getReferenceString(view.getContext(), id, indexes);
    }

    /**
     * Each entry in indexes is itself a string resource id, and its text becomes one format
     * argument. For example, indexes {a, b} give getString(id, text(a), text(b)). A null or empty
     * array returns the unformatted string.
     */
    public static String getReferenceString(Context context, int id, int... indexes){
        Resources resources = ExResources.getResources(context);
        if(indexes == null || indexes.length == 0) return StringResources.getString(resources, id);
        String[] formatArgs = new String[indexes.length];
        for(int i = 0; i < indexes.length; i++){
            formatArgs[i] = StringResources.getString(resources, indexes[i]);
        }
        return StringResources.getString(resources, id, formatArgs);
    }

    public static int getResourceId(Context context, int id){
        // With the default skin the id is returned unchanged; otherwise a checked id is mapped to
        // the skin's target id, and an unchecked one returns Resources.ID_NULL.
        if(SkinCompatResources.getInstance().isDefaultSkin()) return id;
        int resourceId = SkinCompatHelper.checkResourceId(id);
        if(resourceId != Resources.ID_NULL) return SkinCompatResources.getInstance().getTargetResId(context, resourceId);
        return resourceId;
    }

    public static void loadSkin(String skinName, SkinCompatManager.SkinLoaderListener listener){
        // Wraps the caller's listener so that a null listener is allowed; each callback returns
        // early when it is null.
        SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
            @Override
            public void onStart() {
                if(listener == null) return;
                listener.onStart();
            }

            @Override
            public void onSuccess() {
                // On success the stored skin name is set to an empty string and committed before
                // the caller hears of it.
                SkinPreference.getInstance().setSkinName("").commitEditor();
                if(listener == null) return;
                listener.onSuccess();
            }

            @Override
            public void onFailed(String errMsg) {
                if(listener == null) return;
                listener.onFailed(errMsg);
            }
        }, 1);
    }

    public static void resetSkin(){
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }

    public static void applyFragmentSkin(FragmentManager fragmentManager){
        if(fragmentManager == null) return;
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Fragments hosted inside an attached NavHostFragment are skinned first, through its child
        // manager; the top-level fragments follow. Only this one level of nesting is visited.
        actualApplySkin(fragmentList.stream()
                .filter(fragment -> fragment instanceof NavHostFragment && fragment.getHost() != null)
                .flatMap(fragment -> fragment.getChildFragmentManager().getFragments().stream()));
        actualApplySkin(fragmentList.stream());
    }

    private static void actualApplySkin(Stream<? extends Fragment> fragmentStream){
        // Only fragments that implement SkinCompatSupportable are skinned; all others are skipped.
        fragmentStream
                .filter(fragment -> fragment instanceof SkinCompatSupportable)
                .forEach(fragment -> ((SkinCompatSupportable) fragment).applySkin());
    }
}
