/*
 * Binds the image editor's view fields to the views in its layout and wires its back button, then
 * undoes all of it on unbind. The one-argument constructor searches from the window's decor view,
 * so the editor's content view must already be set when it runs. The two-argument constructor
 * looks up each id under the given root and assigns the view to the matching field on the target,
 * failing at once on any missing view or wrong type. unbind reverses this exactly once: it nulls
 * every bound field, detaches the back click listener and throws if called again.
 */
package com.alvinia.shoton.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinia.shoton.R;
import com.alvinia.shoton.view.CustomTextView;
import com.alvinia.shoton.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

public class ActivityImageEditor_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private ActivityImageEditor target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View imgBackView;

    public ActivityImageEditor_ViewBinding(ActivityImageEditor target) {
        // The decor view is the window's root, so ids anywhere in the content view can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root to search from, which lets a caller bind against a view other than the whole
     * window.
     */
    public ActivityImageEditor_ViewBinding(final ActivityImageEditor target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the quoted field name is used in that message.
        target.cardScreen = Utils.findRequiredViewAsType(source, R.id.cardScreen, "field 'cardScreen'", CardView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
        target.llbackground = Utils.findRequiredViewAsType(source, R.id.llbackground, "field 'llbackground'", LinearLayout.class);
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llTextalign = Utils.findRequiredViewAsType(source, R.id.llTextalign, "field 'llTextalign'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        // textfullscreen is bound as a LinearLayout, so the layout must declare that type for this
        // id or a subclass of it.
        target.textfullscreen = Utils.findRequiredViewAsType(source, R.id.textfullscreen, "field 'textfullscreen'", LinearLayout.class);
        target.lltexteditor = Utils.findRequiredViewAsType(source, R.id.lltexteditor, "field 'lltexteditor'", LinearLayout.class);
        target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llsticker = Utils.findRequiredViewAsType(source, R.id.llsticker, "field 'llsticker'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        target.llCahngeText = Utils.findRequiredViewAsType(source, R.id.llCahngeText, "field 'llCahngeText'", LinearLayout.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.lltextureshader = Utils.findRequiredViewAsType(source, R.id.lltextureshader, "field 'lltextureshader'", LinearLayout.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.llback = Utils.findRequiredViewAsType(source, R.id.llback, "field 'llback'", LinearLayout.class);
        target.llframe = Utils.findRequiredViewAsType(source, R.id.llframe, "field 'llframe'", LinearLayout.class);
        target.llframelist = Utils.findRequiredViewAsType(source, R.id.llframelist, "field 'llframelist'", LinearLayout.class);
        target.llgradient = Utils.findRequiredViewAsType(source, R.id.llgradient, "field 'llgradient'", LinearLayout.class);
        target.llpattern = Utils.findRequiredViewAsType(source, R.id.llpattern, "field 'llpattern'", LinearLayout.class);
        target.llpatternlist = Utils.findRequiredViewAsType(source, R.id.llpatternlist, "field 'llpatternlist'", LinearLayout.class);
        target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
        target.llremovetext = Utils.findRequiredViewAsType(source, R.id.llremovetext, "field 'llremovetext'", LinearLayout.class);
        target.llcrop = Utils.findRequiredViewAsType(source, R.id.llcrop, "field 'llcrop'", LinearLayout.class);
        // imgadd must be a ShapedDraweeView in the layout; a plain ImageView under this id fails
        // the type check.
        target.imgadd = Utils.findRequiredViewAsType(source, R.id.imgadd, "field 'imgadd'", ShapedDraweeView.class);
        target.imgBgblur = Utils.findRequiredViewAsType(source, R.id.imgBgblur, "field 'imgBgblur'", ImageView.class);
        target.rlmainscreen = Utils.findRequiredViewAsType(source, R.id.rlmainscreen, "field 'rlmainscreen'", RelativeLayout.class);
        // scrollView is a HorizontalScrollView, while txtscrollView is bound as a LinearLayout, so
        // the two cannot be swapped in the layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.txtscrollView = Utils.findRequiredViewAsType(source, R.id.txtscrollView, "field 'txtscrollView'", LinearLayout.class);
        // Each RecyclerView here is only looked up; adapters and layout managers are set
        // elsewhere.
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.Rvthumbnails = Utils.findRequiredViewAsType(source, R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.RvFramlist = Utils.findRequiredViewAsType(source, R.id.RvFramlist, "field 'RvFramlist'", RecyclerView.class);
        target.RvPatternlist = Utils.findRequiredViewAsType(source, R.id.RvPatternlist, "field 'RvPatternlist'", RecyclerView.class);
        target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        // stickerView is the only field whose id differs from its name: it maps to sticker_view,
        // so renaming either side breaks the lookup.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
        // Every seek bar is bound by type SeekBar; listeners and ranges are not set here.
        target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
        target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
        target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
        target.sbOpacitybar = Utils.findRequiredViewAsType(source, R.id.sbOpacitybar, "field 'sbOpacitybar'", SeekBar.class);
        target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
        target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
        target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
        target.imgtextdone = Utils.findRequiredViewAsType(source, R.id.imgtextdone, "field 'imgtextdone'", ImageView.class);
        target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
        // The back button is not stored on the target; it gets only a click listener that calls
        // back into it.
        View view;
        // findRequiredView checks only that the id exists, so any View type is accepted for the
        // back button.
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        imgBackView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
        // thread, so a quick double tap calls callonback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first while the bound fields are still
        // reachable.
        ActivityImageEditor target = this.target;
        // A second unbind finds the field already null and throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the editor's references to its views, so the old view tree is
        // not kept alive through these fields.
        target.cardScreen = null;
        target.imgBg = null;
        target.tvText = null;
        target.imgdone = null;
        target.llbackground = null;
        target.llTextColor = null;
        target.llTextstyle = null;
        target.llTextalign = null;
        target.llTextshadow = null;
        target.textfullscreen = null;
        target.lltexteditor = null;
        target.imgSticker = null;
        target.llTextbackground = null;
        target.llsticker = null;
        target.llFilter = null;
        target.llCahngeText = null;
        target.llborder = null;
        target.lltextureshader = null;
        target.llAddText = null;
        target.llback = null;
        target.llframe = null;
        target.llframelist = null;
        target.llgradient = null;
        target.llpattern = null;
        target.llpatternlist = null;
        target.Llcolor = null;
        target.llremovetext = null;
        target.llcrop = null;
        target.imgadd = null;
        target.imgBgblur = null;
        target.rlmainscreen = null;
        target.scrollView = null;
        target.txtscrollView = null;
        target.RvFontlist = null;
        target.Rvthumbnails = null;
        target.RvFramlist = null;
        target.RvPatternlist = null;
        target.Rltextview = null;
        target.Cardtext = null;
        target.edttext = null;
        target.stickerView = null;
        target.Rvcolorlist = null;
        target.seekBarColorPicker = null;
        target.seekBarshadowcolor = null;
        target.borderSeekbar = null;
        target.sbOpacitybar = null;
        target.seekbartextsize = null;
        target.seekbartextpadding = null;
        target.seekbartextspace = null;
        target.imgtextdone = null;
        target.imgdown = null;

        // Removing the listener breaks the link from the view to the listener, which holds the
        // target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
