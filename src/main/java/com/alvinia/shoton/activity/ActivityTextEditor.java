/*
 * Lets the user style one piece of text and hands it back as a bitmap. Text typed into edttext is
 * mirrored into the preview tvText. Bottom tabs slide in a colour palette with sliders, a font
 * list or a text card. The colour tab that was opened sets colortarget, which decides whether
 * palette picks and the opacity slider change the text colour, background, shadow or stroke. The
 * fields color, x, y and borderProgress carry state between the sliders and the palette callbacks.
 * On done, the preview's drawing cache is copied into Showpopup's bitmaptext and the activity
 * finishes with RESULT_OK.
 */
package com.alvinia.shoton.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.alvinia.shoton.adpater.HorizontalcolorRecyclerAdapter;
import com.alvinia.shoton.view.CustomTextView;
import com.alvinia.shoton.view.HorizontalRecyclerAdapter;
import com.alvinia.shoton.view.Showpopup;
import com.alvinia.shoton.view.loadpopup;

/**
 * Acts as the click listener for the tabs, as the callback target of both the font and colour
 * adapters, and as the text watcher on edttext.
 */
public class ActivityTextEditor extends AppCompatActivity implements View.OnClickListener,
        HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, TextWatcher {
    public String colortarget = "";
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    /**
     * Stroke width used by the border slider and by colour changes to the stroke; it stays 1.5
     * until the border slider is moved.
     */
    float borderProgress = 1.5f;
    /**
     * Shadow radius passed to every addOuterShadow call, whether it comes from the shadow slider
     * or from a palette pick.
     */
    int shadowRadius = 6;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    /**
     * Base colour from the last palette pick; setAlpha keeps its RGB and replaces the alpha, and
     * the shadow and border sliders draw with it.
     */
    public int color = Color.BLACK;
    String currenttext = "Your text here";
    boolean isunderline = false;
    private int[] mColors = new int[]{
            Color.BLACK,
            Color.WHITE,
    };
    /**
     * Shadow offsets from the shadow slider, kept so a later shadow-colour change redraws the
     * shadow at the same offset.
     */
    int x = 0;
    int y = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texture);
        // Binding must come before inti, because inti touches the bound views straight away.
        ButterKnife.bind(this);
        bannerads();
        inti();
    }

    private void bannerads() {
        LinearLayout LLbanner = findViewById(R.id.banner_container);
        LLbanner.addView(loadads.getInstance().addbanner(this));
    }

    @OnClick(R.id.imgalignleft)
    public void callimgalignleft() {
        tvText.setGravity(Gravity.LEFT);
    }

    @OnClick(R.id.imgaligncenter)
    public void callimgaligncenter() {
        tvText.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.imgalignright)
    public void callimgalignright() {
        tvText.setGravity(Gravity.RIGHT);
    }

    @OnClick(R.id.imgbold)
    public void callimgbold() {
        // Typeface.create keeps the current family and only swaps the style, so the chosen font
        // survives; the same holds for the normal and italic buttons.
        tvText.setTypeface(Typeface.create(tvText.getTypeface(), Typeface.BOLD));
    }

    @OnClick(R.id.imgcap)
    public void callimgcap() {
        tvText.setTypeface(Typeface.create(tvText.getTypeface(), Typeface.NORMAL));
    }

    @OnClick(R.id.imgunder)
    public void callimgunder() {

        // Toggles one bit in the paint flags: OR sets underline, AND with the complement clears
        // it, and other flags such as anti-aliasing are kept.
        if (!isunderline) {
            isunderline = true;
            String mtv_text=tvText.getText().toString();
           tvText.setPaintFlags(tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvText.setText(mtv_text);
        } else {
            isunderline = false;
            tvText.setPaintFlags(tvText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.imgitly)
    public void callimgitly() {
        tvText.setTypeface(Typeface.create(tvText.getTypeface(), Typeface.ITALIC));
    }

    public void inti() {
        try {
            // getStringExtra returns null when the caller passed no "text" extra, so the default
            // placeholder is restored.
            currenttext = getIntent().getStringExtra("text");
            if (currenttext == null) {
                currenttext = "Your text here";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvText.setText(currenttext);
        String[] fonts = Showpopup.getInstance().getfont(this);
        AssetManager assets = getAssets();
        // The starting font is entry 13 of the same list the font adapter shows, read from the
        // app's assets under fonts/.
        tvText.setTypeface(Typeface.createFromAsset(assets, "fonts/" + fonts[13]));
        imgdown.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llborder.setOnClickListener(this);
        // The drawing cache is what settextsticker copies into the result bitmap.
        tvText.setDrawingCacheEnabled(true);
        seekbartextsize.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextsize.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview acts like the add-text tab, so it opens or closes the edit
                // card.
                llAddText.performClick();
            }
        });

        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The same progress value is applied to all four sides, in pixels.
                tvText.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Letter spacing is measured in ems, so each whole step of the slider adds a full
                // character width between letters.
                tvText.setLetterSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setTextSize without a unit treats the value as scaled pixels.
                tvText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The slider is split into four ranges so the shadow moves around the text. At 5,
                // x = y = -5 (up-left); at 15, x = -5 and y = 5 (down-left); at 25, x = 5 and y =
                // -5 (up-right); above 30, for example at 35, x = y = 5 (down-right). The
                // boundaries 10, 20 and 30 put the shadow directly under the text.
                if (progress < 10) {
                    x = y = progress-10;
                    // Each branch sets the text again from edttext, then clears the old shadow
                    // before adding one, so shadows never pile up.
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    x = 0;
                    y = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress < 20 && progress > 10) {
                    x = 10-progress;
                    y = progress-10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress < 30 && progress > 20) {
                    x = progress-20;
                    y = 20-progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else {
                    x = y = progress-30;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by a tenth, so 15 gives a stroke width of 1.5.
                borderProgress = progress / 10.0f;
                if (borderProgress == 0f) {

                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                } else {
                    tvText.setText(edttext.getText().toString());
                    tvText.setStroke(borderProgress, color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps 0..100 to opacity 255..0. For example, 50 gives 255 - (int) 127.5 = 128;
                // the two ends are set directly to fully opaque and fully clear.
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - ((int) (255 * (progress / 100.0f))));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 1));
        RvFontlist.setHasFixedSize(true);
        // The adapter gets the same font array that onMethodCallback indexes, so a tapped position
        // names the same file.
        RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, Showpopup.getInstance().getfont(this), "Tap to change font"));
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // The adapter gets loadpopup.COLORS, which oncolorCallback indexes by the tapped position.
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS));
        edttext.setText(currenttext);
        // The watcher is added after edttext gets its first text, so that first setText does not
        // go through onTextChanged.
        edttext.addTextChangedListener(this);
    }

    @Override
    public void onMethodCallback(int position) {
        // The position comes from the font adapter and indexes the same list it was built from.
        String[] fonts = Showpopup.getInstance().getfont(this);
        AssetManager assets = getAssets();
        tvText.setTypeface(Typeface.createFromAsset(assets, "fonts/" + fonts[position]));

    }

    @Override
    public void onClick(View view) {
        // All four sliders are hidden first, and the case below shows only the ones its panel
        // needs.
        setseekbarview();
        if (view.getId() == R.id.llTextColor || view.getId() == R.id.llTextbackground
                || view.getId() == R.id.llTextshadow || view.getId() == R.id.llborder) {
            // For the colour tabs the palette is hidden at once, without animation. The case below
            // then finds it gone and slides it up again under the new colortarget.
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else {
            // slideDown sets GONE only when its animation ends. Until then the checks in the cases
            // below still see the panel as visible.
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        }
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        switch (view.getId()) {
            // The case ids are the ones ActivityTextEditor_ViewBinding binds the fields to.
            case R.id.imgdone:
                settextsticker();
                break;

            case R.id.imgdown:
                onBackPressed();
                break;

            case R.id.llAddText:
                // The edit card is filled from the preview's current text. This setText also fires
                // onTextChanged, which writes the same text back to the preview.
                tvText.setVisibility(View.VISIBLE);
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;

            case R.id.llTextColor:
                // The opacity slider shows only for text colour and background. Shadow and border
                // show their own slider instead.
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                // colortarget picks which property updateResultData changes; it stays set until
                // another colour panel is opened.
                colortarget = "T_color";
                break;

            case R.id.llTextstyle:

                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
                break;

            case R.id.llTextbackground:
                seekbartextpadding.setVisibility(View.VISIBLE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colortarget = "T_bgcolor";
                break;

            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colortarget = "T_shadowcolor";
                break;

            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colortarget = "T_bcolor";
                break;

            default:
                break;
        }
    }

    /**
     * Plays the closing animation on viewup and starts the opening animation on viewdown only when
     * the first one ends, so the two never overlap.
     */
    public void slideUpdown(View viewup, View viewdown) {
        Animation topDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        viewup.startAnimation(topDown);
        topDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewup.setVisibility(View.GONE);

                Animation bottomUp = AnimationUtils.loadAnimation(ActivityTextEditor.this,
                        R.anim.bottom_up);
                viewdown.startAnimation(bottomUp);
                viewdown.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void slideUp(View view) {
        // The view is made visible before the animation starts so the animation is drawn. The
        // close button appears only once the view has fully risen.
        view.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);
        view.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                imgdown.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void slideDown(final View view) {
        // The close button is hidden at once, but the view itself goes GONE only in
        // onAnimationEnd.
        imgdown.setVisibility(View.GONE);
        Animation topDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(topDown);
        topDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each press closes at most one panel, in the order palette, edit card, font list. The
        // activity finishes only when none is visible.
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }

    public void setAlpha(int newAlpha) {
        // Keeps the RGB of color and swaps in only the alpha. For example, opaque red with
        // newAlpha 128 becomes half-transparent red.
        int newColor = Color.argb(newAlpha, Color.red(color), Color.green(color),
                Color.blue(color));
        updateResultData(newColor);
    }

    /**
     * Does nothing when colortarget is still empty, that is, before any colour panel was opened.
     */
    private void updateResultData(int newColor) {
        // The text colour branch clears any shader on the paint first, so the plain colour is the
        // one drawn.
        if (colortarget.equals("T_color")) {
            tvText.invalidate();
            tvText.getPaint().setShader(null);
            tvText.setTextColor(newColor);
        } else if (colortarget.equals("T_bgcolor")) {

            tvText.setBackgroundColor(newColor);
        } else if (colortarget.equals("T_shadowcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, newColor);
        } else if (colortarget.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, newColor);
        }
    }

    @Override
    public void oncolorCallback(int position) {
        // color and mColors[0] both take the picked colour. If the opacity bar was not already at
        // 0, resetting it calls setAlpha(255) with the new colour. The colour is then applied
        // again below at full opacity.
        color = loadpopup.COLORS[position];
        mColors[0] = loadpopup.COLORS[position];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);

    }

    public void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count,
                                  int after) {
    }

    /**
     * Each edit in edttext is copied into the preview, including an empty string.
     */
    @Override
    public void onTextChanged(CharSequence c, int start, int before,
                              int count) {
        if (c.toString().length() == 0) {
            tvText.setText(String.valueOf(c));
        } else {
            tvText.setText(String.valueOf(c));
        }

    }

    /**
     * Hides all four sliders; onClick calls it before each case shows its own.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    public void settextsticker() {
        try {
            // Bitmap.createBitmap copies the cached drawing, so the result keeps its pixels even
            // after the view is gone.
            tvText.setDrawingCacheEnabled(true);
            // The image is passed back through the shared Showpopup instance, and the result
            // Intent carries no data.
            if (Showpopup.getInstance().bitmaptext != null) {
                Showpopup.getInstance().bitmaptext = null;
            }
            Showpopup.getInstance().bitmaptext = Bitmap.createBitmap(tvText.getDrawingCache());
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissKeyboard() {
        try {
            // Hides the soft keyboard tied to edttext's window. Any failure is printed and back
            // handling carries on.
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
