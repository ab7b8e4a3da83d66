/*
 * Wires the views of ActivityTextEditor's layout into that activity's fields and routes clicks on
 * eight controls to its handler methods, using Butterknife's binding pattern. The constructor
 * looks up each view by resource id, assigns twenty-one fields on the target, and keeps its own
 * references to the eight clickable views so their listeners can be detached later. unbind
 * reverses this by clearing the target's fields and the listeners, and it may run only once per
 * binding. Binding must happen after the activity's content view is set, because every lookup
 * searches from the given source view.
 */
package com.alvinia.shoton.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class ActivityTextEditor_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private ActivityTextEditor target;

  /**
   * These clickable views are held only so unbind can remove their listeners. None of them is
   * stored on the activity as a field.
   */
  private View imgalignleftView;
  private View imgaligncenterView;
  private View imgalignrightView;
  private View imgboldView;
  private View imgcapView;
  private View imgunderView;
  private View imgitlyView;
  private View imgbackView;

  /**
   * Uses the window's decor view as the search root, so any view placed through setContentView can
   * be found.
   */
  public ActivityTextEditor_ViewBinding(ActivityTextEditor target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method from its
   * description string, if the id is missing from source or, for typed lookups, the view is of
   * another class. Fields assigned before the failing lookup stay assigned.
   */
  public ActivityTextEditor_ViewBinding(final ActivityTextEditor target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied into the matching field before
    // the listener is attached, so unbind can reach it later.
    View view;
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
    target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
    target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
    target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
    target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
    target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
    target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
    target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
    target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
    target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
    target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
    target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
    target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
    target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
    // No type is checked here, because only setOnClickListener is needed and every View has it.
    view = Utils.findRequiredView(source, R.id.imgalignleft, "method 'callimgalignleft'");
    imgalignleftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgalignleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgaligncenter, "method 'callimgaligncenter'");
    imgaligncenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgaligncenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgalignright, "method 'callimgalignright'");
    imgalignrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgalignright();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbold, "method 'callimgbold'");
    imgboldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgbold();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgcap, "method 'callimgcap'");
    imgcapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgcap();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgunder, "method 'callimgunder'");
    imgunderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgunder();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgitly, "method 'callimgitly'");
    imgitlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callimgitly();
      }
    });
    // The description string names the handler callonback, so an error for a missing Imgback view
    // points to that method.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the remaining steps can
    // still reach the activity.
    ActivityTextEditor target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. The binding object itself keeps none of
    // them.
    target.tvText = null;
    target.imgdone = null;
    target.llTextColor = null;
    target.llTextstyle = null;
    target.llTextshadow = null;
    target.llTextbackground = null;
    target.llborder = null;
    target.llAddText = null;
    target.Llcolor = null;
    target.RvFontlist = null;
    target.Rltextview = null;
    target.Cardtext = null;
    target.edttext = null;
    target.Rvcolorlist = null;
    target.seekBarColorPicker = null;
    target.seekBarshadowcolor = null;
    target.borderSeekbar = null;
    target.seekbartextsize = null;
    target.seekbartextpadding = null;
    target.seekbartextspace = null;
    target.imgdown = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the view's link
    // back to the activity before the stored reference is dropped.
    imgalignleftView.setOnClickListener(null);
    imgalignleftView = null;
    imgaligncenterView.setOnClickListener(null);
    imgaligncenterView = null;
    imgalignrightView.setOnClickListener(null);
    imgalignrightView = null;
    imgboldView.setOnClickListener(null);
    imgboldView = null;
    imgcapView.setOnClickListener(null);
    imgcapView = null;
    imgunderView.setOnClickListener(null);
    imgunderView = null;
    imgitlyView.setOnClickListener(null);
    imgitlyView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
