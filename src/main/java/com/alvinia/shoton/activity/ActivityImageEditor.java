/*
 * Shows a photo editor screen. It loads the image named by the "imageUri" extra into a background
 * view, and after a delayed measurement it sizes the card and every layer on it to that image.
 * Text, stickers, overlays, filters and a cropped replacement image can then be layered on the
 * card. Text styling flows through a shared colortarget: each tool button sets it, and later
 * colour and transparency picks are routed by updateResultData to the matching property of tvText.
 * The bitmap field and the measured size in finalWidth and finalHeight are shared by the filter
 * list and the thumbnail clicks. Saving copies the card's drawing cache into Constant and opens
 * ActivityOutput.
 */
package com.alvinia.shoton.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BitmapCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvinia.shoton.ImgFilter.ThumbnailCallback;
import com.alvinia.shoton.ImgFilter.ThumbnailItem;
import com.alvinia.shoton.ImgFilter.ThumbnailsManager;
import com.alvinia.shoton.R;
import com.alvinia.shoton.admodel.loadads;
import com.alvinia.shoton.adpater.CustomAutoCompleteAdapter;
import com.alvinia.shoton.adpater.HorizontalRecyclerAdapter;
import com.alvinia.shoton.adpater.HorizontalcolorRecyclerAdapter;
import com.alvinia.shoton.model.Constant;
import com.alvinia.shoton.model.modelclass;
import com.alvinia.shoton.view.CustomTextView;
import com.alvinia.shoton.view.MultiTouchListener;
import com.alvinia.shoton.view.ShapedDraweeView;
import com.alvinia.shoton.view.SharedPreference;
import com.alvinia.shoton.view.Showpopup;
import com.alvinia.shoton.view.loadpopup;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivityImageEditor extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, CustomAutoCompleteAdapter.AdapterremoveCallback, ThumbnailCallback, TextWatcher {
    /**
     * Scales a bitmap to fit inside a box while keeping its aspect ratio. setRectToRect with
     * CENTER picks one scale factor that fits the source into the box. The returned bitmap is new
     * and filtered. The height parameter comes before the width. Example: a 2000x1000 bitmap with
     * a 1024x1024 box gets the scale 0.512 and comes out 1024x512.
     */
    public static Bitmap scaleBitmapAndKeepRation(Bitmap targetBmp, int reqHeightInPixels, int reqWidthInPixels) {
        Matrix m = new Matrix();

        RectF inRect = new RectF(0, 0, targetBmp.getWidth(), targetBmp.getHeight());
        RectF outRect = new RectF(0, 0, reqWidthInPixels, reqHeightInPixels);
        m.setRectToRect(inRect, outRect, Matrix.ScaleToFit.CENTER);

        return Bitmap.createBitmap(targetBmp, 0, 0, targetBmp.getWidth(), targetBmp.getHeight(), m, true);
    }

    /**
     * Selects which text property updateResultData colours. Until a tool button in onClick assigns
     * it, no branch there matches, so colour picks change nothing.
     */
    public String colortarget = "";
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    @BindView(R.id.Cardtext)
    CardView Cardtext;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.imgtextdone)
    ImageView imgtextdone;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    @BindView(R.id.llpattern)
    LinearLayout llpattern;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.llcrop)
    LinearLayout llcrop;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    /**
     * The label that setup fills with the device name and user name taken from static fields of
     * ActivityHome.
     */
    TextView Tvlbl;
    TextView Tvlbl1;
    TextView Tvlbl2;
    ImageView img;
    ImageView logo;
    ImageView logo1, logo2;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    RelativeLayout screenshot;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.llgradient)
    LinearLayout llgradient;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    File sdImageMainDirectory;
    /**
     * Holds the measured height of imgBg, and finalWidth below holds the width. Both are written
     * by the one-shot pre-draw listener in setscreen and read when a filtered copy is scaled to
     * the view's size. Both stay zero until that listener has run.
     */
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];
    /**
     * Font asset file names. HorizontalRecyclerAdapter lists them, and onMethodCallback uses the
     * tapped position as an index into this array to load the typeface.
     */
    public String[] fontpath = {"font_ori_1.ttf", "font_ori_2.otf", "font_ori_3.ttf", "font_ori_4.ttf", "font_ori_5.ttf", "font_ori_6.otf", "font_ori_7.ttf", "font_ori_8.ttf", "font_ori_9.ttf",
            "font_ori_10.otf", "font_ori_11.ttf", "font_ori_13.otf", "font_ori_14.otf", "font_ori_16.otf", "font_ori_17.otf", "font_ori_18.ttf", "font_ori_19.otf", "font_ori_20.otf", "font_ori_21.otf", "font_ori_22.otf", "font_ori_23.otf", "font_ori_24.otf", "font_ori_25.otf", "font_ori_26.otf", "font_ori_27.otf",
            "font_ori_28.otf", "font_ori_29.otf", "font_ori_30.otf", "font_ori_32.otf", "font_ori_33.ttf", "font_ori_34.otf", "font_ori_35.otf", "font_ori_36.otf", "font_ori_37.otf"};
    public int[] frame = {R.mipmap.o1};
    /**
     * Overlay images for the gradient tool. Entry 0 is the transparent item, which
     * SnapRecyclerAdapter treats as "no overlay" and answers by hiding imgBgblur.
     */
    public int[] layer = {R.mipmap.ic_trans, R.mipmap.o1, R.mipmap.o2, R.mipmap.o3, R.mipmap.o4, R.mipmap.o5, R.mipmap.o6, R.mipmap.o7, R.mipmap.o8, R.mipmap.o9, R.mipmap.o10, R.mipmap.o11};
    /**
     * Pattern images. With SnapRecyclerAdapter type 3 they become a tiled shader on the text
     * paint, and entry 0 resets the text to plain white. The llpattern button shows the same array
     * with type 2, as an overlay.
     */
    public int[] pattern = {R.mipmap.ic_trans, R.mipmap.o11, R.mipmap.o12, R.mipmap.o13, R.mipmap.o14, R.mipmap.o15,
            R.mipmap.o16, R.mipmap.o17, R.mipmap.o18, R.mipmap.o19, R.mipmap.o20, R.mipmap.o21, R.mipmap.o22, R.mipmap.o23, R.mipmap.o24,
            R.mipmap.o25, R.mipmap.o26, R.mipmap.o27, R.mipmap.o28, R.mipmap.o29, R.mipmap.o30, R.mipmap.o31, R.mipmap.o32, R.mipmap.o33,
            R.mipmap.o34, R.mipmap.o35, R.mipmap.o36, R.mipmap.o37, R.mipmap.o38, R.mipmap.o39, R.mipmap.o40, R.mipmap.o41, R.mipmap.o42, R.mipmap.o43, R.mipmap.o44, R.mipmap.o45};
    /**
     * Current source bitmap for filter thumbnails and filtered output. It is set from imgBg's
     * drawing cache by setscreen and by each thumbnail bind, and from a fresh decode by the filter
     * button.
     */
    Bitmap bitmap;
    /**
     * Text alignment step, cycled 0 to 4 by the align button. With the start value 1, the first
     * press gives centre-left.
     */
    int align = 1;
    /**
     * True while tvText wraps its content. The full-screen button flips it and swaps the layout
     * params to match.
     */
    boolean isfull = true;
    String encoded = "";
    String currenttext = "Enter text here";
    /**
     * x and y are the current text shadow offsets set by the shadow seekbar. They are reused when
     * only the shadow colour changes, and the shadow radius stays at 6.
     */
    int x = 0, y = 0, shadowRadius = 6;
    /**
     * Stroke width for the text outline, equal to seekbar progress divided by 10. It is kept so
     * that a colour change redraws the stroke at the same width.
     */
    float borderProgress = 1.5f;
    /**
     * URI of the image now shown in the background. Choosing the unfiltered thumbnail reloads it,
     * and the filter button decodes it again.
     */
    Uri tempuri;
    ArrayList<modelclass> suggestionlist = new ArrayList<>();
    SharedPreference sharedPreference;
    String[] suggestions;
    private ThumbnailCallback thumbnailCallback;
    boolean isAddImage = false;
    /**
     * Last palette colour picked. setAlpha combines its RGB with a transparency, and the shadow
     * and border seekbars draw with it as is.
     */
    public int color = Color.BLACK;
    /**
     * Gradient stops for the colour seekbar's track. Entry 0 is replaced by each picked colour,
     * entry 1 stays white.
     */
    private int mColors[] = {Color.BLACK, Color.WHITE};
    Shader shader;
    LinearLayout Lllogo;
    LinearLayout Lllogo1;
    LinearLayout Lllogo2;

    static {
        // Loads the native library named NativeImageProcessor once, when the class is initialised,
        // before any activity instance exists.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Fresco is initialised before setContentView because the layout inflates a Fresco drawee
     * view, imgadd. ButterKnife binds only after the layout exists, and inti runs last because it
     * uses the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Fresco.initialize(getApplication());
        setContentView(R.layout.activity_createimage);
        ButterKnife.bind(this);
        horizontalScrollView = findViewById(R.id.scrollView);
        sharedPreference = new SharedPreference();
        bannerads();
        inti();
    }

    public void bannerads() {
        // Adds the banner view built by the loadads singleton into the layout's banner container.
        LinearLayout layout = findViewById(R.id.banner_container);
        layout.addView(loadads.getInstance().addbanner(this));
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    /**
     * Wires every tool button to onClick and attaches the seekbar listeners. It then loads the
     * start image, fills the font, overlay, pattern and colour lists, sets up the sticker view and
     * suggestions, and fills the logo label. The intent must carry an "imageUri" string. The
     * static device name, text name, logo array and type in ActivityHome must be set, because they
     * are used without null checks.
     */
    public void inti() {
        tvText.setText(currenttext);
        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        textfullscreen.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llframe.setOnClickListener(this);
        llremovetext.setOnClickListener(this);
        lltextureshader.setOnClickListener(this);
        llborder.setOnClickListener(this);
        imgtextdone.setOnClickListener(this);
        tvText.setDrawingCacheEnabled(true);
        llgradient.setOnClickListener(this);
        llpattern.setOnClickListener(this);
        llcrop.setOnClickListener(this);
        // Tapping the text goes through the same path as the add-text button, which opens or
        // closes the text input card.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAddText.performClick();
            }
        });

        ImageView logoView = findViewById(R.id.logo);

        // Tints the opacity bar's track and thumb white with SRC_IN, so the drawables keep their
        // shape and take only the colour.
        sbOpacitybar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        sbOpacitybar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Padding equals the progress in pixels on all four sides. At 0 the background
                // fits the text tightly.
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
                // setLetterSpacing takes ems, so a progress of 1 adds one full em between letters.
                // onTextChanged disables this seekbar when the text has a character outside Basic
                // Latin.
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
                // setTextSize with one argument is in sp, so the progress is the text size in
                // scaled pixels.
                tvText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Maps one seekbar onto shadow directions in four bands, then redraws the text with a
        // single shadow in the current colour. Below 10 both offsets equal progress minus 10, for
        // example 3 gives (-7, -7). From 11 to 19 x is 10 minus progress and y is progress minus
        // 10, so 15 gives (-5, 5). From 21 to 29 the signs swap, so 25 gives (5, -5). Above 30
        // both equal progress minus 30, so 35 gives (5, 5). At 10, 20 and 30 the offset is (0, 0).
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 10) {
                    y = x = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    // Earlier shadows are cleared first, so the text never keeps more than the one
                    // shadow added next.
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    x = 0;
                    y = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress < 20 && progress > 10) {
                    x = 10 - progress;
                    y = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (progress < 30 && progress > 20) {
                    x = progress - 20;
                    y = 20 - progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else {
                    y = x = progress - 30;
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
                // The width comes in tenths: progress 15 gives a stroke of 1.5. A width of zero
                // goes through the same setStroke call.
                borderProgress = progress / 10.0f;
                if (borderProgress == 0) {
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

        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int opacity = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The int overload of ImageView.setAlpha takes 0 to 255, so each progress step
                // adds 25: progress 4 gives 100, progress 10 gives 250.
                imgBgblur.setAlpha(progress * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The progress is a transparency percentage, turned into alpha as 255 minus 255 times
        // progress over 100, truncated. Example: 40 gives 255 minus 102, which is 153. The ends
        // are set directly, 0 to fully opaque and 100 to fully clear.
        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 100) {
                    setAlpha(0);
                } else if (progress == 0) {
                    setAlpha(255);
                } else
                    setAlpha(255 - (int) (255 * (progress / 100.0f)));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The start image comes from the launching intent. Uri.parse needs a non-null string, so
        // the extra must be present.
        tempuri = Uri.parse(getIntent().getStringExtra("imageUri"));
        setscreen(tempuri);

        RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        RvFontlist.setHasFixedSize(true);
        RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, fontpath));

        RvFramlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        // Type 2 makes a tap load the frame into the movable overlay imgBgblur, and type 3 in the
        // pattern list below makes a tap apply the image as a text shader.
        RvFramlist.setAdapter(new SnapRecyclerAdapter(this, frame, 2));

        RvPatternlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        RvPatternlist.setAdapter(new SnapRecyclerAdapter(this, pattern, 3));

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // Colour swatches come from loadpopup.COLORS, and oncolorCallback reads the same array by
        // the tapped position.
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS));

        setstickerview();
        edttext.setText(currenttext);
        setsuggestion();
        Tvlbl = findViewById(R.id.Tvlbl);
        Lllogo = findViewById(R.id.Lllogo);
        // Makes the logo container draggable. setscreen makes it visible once the image has been
        // measured.
        Lllogo.setOnTouchListener(new MultiTouchListener());

        Tvlbl.setText("SHOT ON " + ActivityHome.devicename.toUpperCase() + "\nBy  " + ActivityHome.textname.toUpperCase());
        logoView.setImageResource(ActivityHome.logo[ActivityHome.type]);
    }

    /**
     * Loads the saved suggestion phrases. When storage has none it seeds four phrases and saves
     * each one. It then rebuilds the dropdown adapter and attaches the focus, touch and text
     * listeners. Any exception is printed and setup stops there, so the dropdown may keep its
     * previous adapter.
     */
    public void setsuggestion() {
        try {
            suggestionlist = sharedPreference.getFavorites(ActivityImageEditor.this);
            if (suggestionlist == null) {
                suggestionlist = new ArrayList<>();
                modelclass model = new modelclass();
                model.setCategory("Good Morning");
                suggestionlist.add(model);
                sharedPreference.addFavorite(ActivityImageEditor.this, model);

                model = new modelclass();
                model.setCategory("Good Night");
                suggestionlist.add(model);
                sharedPreference.addFavorite(ActivityImageEditor.this, model);

                model = new modelclass();
                model.setCategory("Happy Birthday");
                suggestionlist.add(model);
                sharedPreference.addFavorite(ActivityImageEditor.this, model);

                model = new modelclass();
                model.setCategory("Congratulations");
                suggestionlist.add(model);
                sharedPreference.addFavorite(ActivityImageEditor.this, model);
            }
            // Copies the category of each model into a plain string array, because the custom
            // adapter takes strings.
            suggestions = new String[suggestionlist.size()];
            for (int i = 0; i < suggestionlist.size(); i++) {
                suggestions[i] = suggestionlist.get(i).getCategory();
            }
            edttext.setAdapter(new CustomAutoCompleteAdapter(this, suggestions));
            edttext.setThreshold(0);
            edttext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        edttext.showDropDown();
                    }
                }
            });
            // Opens the dropdown on each touch. Returning false lets the field's own touch
            // handling still place the cursor and take focus.
            edttext.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edttext.showDropDown();
                    return false;
                }
            });

            edttext.addTextChangedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the image with Glide into the background, skipping both caches, so reloading the fixed
     * crop file path shows its new content. After 500 ms a one-shot pre-draw listener reads the
     * view's measured size. It copies that size onto the card, the sticker view and the Fresco
     * image so all layers line up. Then it takes the view's drawing cache as the filter source,
     * rebuilds the thumbnails, loads the same URI into imgadd and shows the logo.
     */
    public void setscreen(final Uri uri) {
        tempuri = uri;
        Glide.with(this).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgBg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // The listener removes itself first, so each setscreen call resizes the
                        // views once, not on every frame.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        finalHeight[0] = imgBg.getMeasuredHeight();
                        finalWidth[0] = imgBg.getMeasuredWidth();
                        cardScreen.requestLayout();
                        cardScreen.getLayoutParams().width = finalWidth[0];
                        cardScreen.getLayoutParams().height = finalHeight[0];
                        imgBg.getLayoutParams().width = finalWidth[0];
                        imgBg.getLayoutParams().height = finalHeight[0];
                        stickerView.getLayoutParams().width = finalWidth[0];
                        stickerView.getLayoutParams().height = finalHeight[0];
                        imgadd.getLayoutParams().width = finalWidth[0];
                        imgadd.getLayoutParams().height = finalHeight[0];
                        // The drawing cache must be built before getDrawingCache returns a bitmap
                        // of what imgBg currently shows.
                        imgBg.buildDrawingCache();
                        bitmap = imgBg.getDrawingCache();
                        initHorizontalList();
                        imgadd.setController(Fresco.newDraweeControllerBuilder().setUri(uri).build());
                        Lllogo.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
            }
        }, 500);
    }

    /**
     * Turns a bitmap into a Base64 PNG string stored in encoded. A bitmap under 512,000 allocated
     * bytes is fitted inside 1024x1024. A larger one is fitted inside 512x512 with quality
     * 25,600,000 divided by its byte count, and never less than 1. Example: a 4,000,000-byte
     * bitmap gives quality 6, and one over 25,600,000 bytes gives 0, which is raised to 1. It also
     * replaces the shared bitmap field with its argument.
     */
    private void compressimage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (BitmapCompat.getAllocationByteCount(this.bitmap) < 512 * 1000) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap scaledBitmaptemp = scaleBitmapAndKeepRation(this.bitmap, 1024, 1024);
            scaledBitmaptemp.compress(Bitmap.CompressFormat.PNG, 50, baos);
            byte[] b = baos.toByteArray();
            encoded = Base64.encodeToString(b, Base64.DEFAULT);
        } else {
            int Quality = 25600000 / BitmapCompat.getAllocationByteCount(this.bitmap);
            if (Quality == 0) {
                Quality = 1;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap scaledBitmaptemp = scaleBitmapAndKeepRation(this.bitmap, 512, 512);
            scaledBitmaptemp.compress(Bitmap.CompressFormat.PNG, Quality, baos);
            byte[] b = baos.toByteArray();
            encoded = Base64.encodeToString(b, Base64.DEFAULT);
        }
    }

    /**
     * Callback from the font list. The position indexes fontpath, and each tap loads the typeface
     * from assets again.
     */
    @Override
    public void onMethodCallback(int position) {
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fontpath[position]));
    }

    /**
     * Central click handler. It first hides the three tool seekbars and slides away any open
     * panel, then runs the tapped tool. slideDown sets GONE only when its animation ends, so the
     * toggles in the switch still see VISIBLE and close a panel that was open. The colour tools
     * instead hide Llcolor at once, so their own branch always slides it up again with the right
     * seekbar rather than closing it.
     */
    @Override
    public void onClick(View v) {
        setseekbarview();
        if (v.getId() == R.id.llTextColor || v.getId() == R.id.llTextbackground || v.getId() == R.id.llTextshadow || v.getId() == R.id.llborder || v.getId() == R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        }
        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }
        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }
        if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        }
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }
        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        switch (v.getId()) {
            case R.id.imgtextdone:
                // Finishing text: the text toolbar slides out and the main one slides in, the text
                // panel is hidden, save is shown again, and the rendered text becomes a sticker.
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                settextsticker();
                break;
            case R.id.llAddText:
                tvText.setVisibility(View.VISIBLE);
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
                break;
            case R.id.llcrop:
                // Picks an image from the gallery and sends it to UCrop, which writes its result
                // to a fixed file in the cache directory. onActivityResult then shows the cropped
                // image through setscreen. If the picker fails, a toast is shown and nothing else
                // changes.
                RxImagePicker.with(this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        isAddImage = true;
                        try {
                            isAddImage = true;
                            advancedConfig(UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "destination1.jpg")))).start(ActivityImageEditor.this);
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception k) {
                                k.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(ActivityImageEditor.this, "Gallery not available", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.llTextalign:
                // Cycles the alignment 0, 1, 2, 3, 4 and back to 0: centre, centre-left,
                // top-centre, bottom-centre, then centre-right when wrapping from 4 to 0.
                if (align == 0) {
                    align = 1;
                    tvText.setGravity(Gravity.CENTER);
                } else if (align == 1) {
                    align = 2;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else if (align == 2) {
                    align = 3;
                    tvText.setGravity(Gravity.TOP | Gravity.CENTER);
                } else if (align == 3) {
                    align = 4;
                    tvText.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                }
                else {
                    align = 0;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }

                break;
            case R.id.llremovetext:
                // Removing text restores the placeholder and hides the view, so the next add-text
                // tap starts from the placeholder.
                tvText.setText(currenttext);
                tvText.setVisibility(View.GONE);
                break;
            case R.id.textfullscreen:
                // Switches the text view between filling its parent and wrapping its content. When
                // it goes back to wrapping, the parent's gravity is set to centre.
                if (isfull) {
                    isfull = false;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tvText.setLayoutParams(lp);
                } else {
                    isfull = true;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(lp);
                }
                break;
            case R.id.llpattern:
                // The pattern, frame and gradient tools all reuse RvFramlist with type 2. Only the
                // image array changes, and each tap loads into the overlay.
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                RvFramlist.setAdapter(new SnapRecyclerAdapter(this, pattern, 2));
                slideUp(llframelist);
                break;
            case R.id.llframe:
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                RvFramlist.setAdapter(new SnapRecyclerAdapter(this, frame, 2));
                slideUp(llframelist);
                break;
            case R.id.llgradient:
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                RvFramlist.setAdapter(new SnapRecyclerAdapter(this, layer, 2));
                slideUp(llframelist);
                break;
            case R.id.llback:
                onBackPressed();
                break;
            case R.id.llbackground:
                // Clears Fresco's memory and disk caches, so later drawee loads fetch images
                // again.
                isAddImage = false;
                Fresco.getImagePipeline().clearCaches();
                break;
            case R.id.imgdone:

                // Clears Constant's file and locks stickers while the save dialog is open, and
                // onResume unlocks them. Drawing cache is enabled on the card so the yes button
                // can copy it. createBitmap makes a separate bitmap, which stays valid after the
                // cache changes.
                Constant.getInstance().file = null;
                stickerView.setLocked(true);
                cardScreen.setDrawingCacheEnabled(true);
                final Dialog dialog = new Dialog(ActivityImageEditor.this, R.style.stylee);
                dialog.setContentView(R.layout.save_exit);
                TextView tvmain = dialog.findViewById(R.id.main);
                TextView tvdes = dialog.findViewById(R.id.des);
                tvmain.setText("Save Image ?");
                tvdes.setText("Save image in your device ?");
                TextView noBtn = dialog.findViewById(R.id.no);
                TextView yesBtn = dialog.findViewById(R.id.yes);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Constant.getInstance().bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                        startActivity(new Intent(ActivityImageEditor.this, ActivityOutput.class));
                    }
                });
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.llFilter:
                // Decodes the image again from tempuri, with its EXIF rotation applied and scaled
                // to the screen, then rebuilds the thumbnails from that bitmap and toggles the
                // list.
                bitmap = null;
                bitmap = createBitmap(tempuri);
                initHorizontalList();
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }
                break;
            case R.id.llTextbackground:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                // colortarget tells updateResultData which property later colour and alpha
                // changes apply to.
                colortarget = "T_bgcolor";
                break;
            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colortarget = "T_color";
                break;
            case R.id.llsticker:
                // Request code 99 is matched in onActivityResult, which downloads the returned
                // sticker URL.
                startActivityForResult(new Intent(ActivityImageEditor.this, ActivityStickerCategory.class), 99);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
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

            case R.id.imgdown:
                onBackPressed();
                break;
            case R.id.lltexteditor:

                // Request code 111 is matched in onActivityResult, which adds the bitmap left in
                // Showpopup as a sticker.
                Intent texteditor = new Intent(ActivityImageEditor.this, ActivityTextEditor.class);
                texteditor.putExtra("text", "Your text here");
                startActivityForResult(texteditor, 111);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;

            case R.id.lltextureshader:
                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);
                }
                // No branch in updateResultData handles this colortarget, so colour picks while it
                // is set change nothing. The pattern list acts on its own through
                // SnapRecyclerAdapter type 3.
                colortarget = "T_tcolor";
                break;
            default:
                break;
        }
    }

    /**
     * Gives the sticker view three handles, for delete, zoom and horizontal flip. The int argument
     * is each handle's position. The view is set transparent and unlocked, and it is constrained
     * so stickers are kept within its bounds.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Routes results by request code. 1005 sets a new background from the "url" extra. 99
     * downloads a sticker. 111 and 100 add bitmaps left in Showpopup and Constant as stickers. A
     * UCrop crop result is shown through setscreen. Each branch checks RESULT_OK, so a cancelled
     * screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1005) {
            Uri temp = Uri.parse(data.getStringExtra("url"));
            setscreen(temp);
        }
        if (requestCode == 99 && resultCode == RESULT_OK) {
            new DownloadFile().execute(data.getStringExtra("stickerurl"));
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), Showpopup.getInstance().bitmaptext)));
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), Constant.getInstance().erasebitmap)));
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            setscreen(resultUri);
            Fresco.newDraweeControllerBuilder()
                    .setUri(resultUri).build();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    /**
     * Swaps two bars in turn. The first slides down, and only when its animation ends is it hidden
     * and the second slid up, so both never animate at the same time.
     */
    public void slideUpdown(final View viewup, final View viewdown) {
        Animation slideUpdown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        viewup.startAnimation(slideUpdown);
        slideUpdown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewup.setVisibility(View.GONE);
                Animation slideUpdown = AnimationUtils.loadAnimation(ActivityImageEditor.this, R.anim.bottom_up);
                viewdown.startAnimation(slideUpdown);
                viewdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * The view is made visible before the animation starts so the slide can be seen. The close
     * arrow appears only when the slide has finished.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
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

    /**
     * Hides the close arrow at once and the view only at the animation's end. Until then
     * getVisibility still reports VISIBLE, which the toggles in onClick and onBackPressed depend
     * on.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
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

    /**
     * Each press closes at most one panel, in a fixed order: colour, pattern list, frame list,
     * text card, thumbnails, then fonts. With none open and the text toolbar showing, it asks
     * whether to keep the text. Otherwise it asks before finishing, and the activity closes only
     * through the dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            alert();
        } else {
            final Dialog dialog = new Dialog(ActivityImageEditor.this, R.style.stylee);
            dialog.setContentView(R.layout.save_exit);
            TextView tvmain = dialog.findViewById(R.id.main);
            TextView tvdes = dialog.findViewById(R.id.des);
            tvmain.setText("Exit  ?");
            tvdes.setText("Are you sure to exit ?");
            TextView noBtn = dialog.findViewById(R.id.no);
            TextView yesBtn = dialog.findViewById(R.id.yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void setGradients() {
        // Recolours the first layer of the colour seekbar's track with mColors. The layer must be
        // a GradientDrawable, or the cast throws.
        LayerDrawable progressDrawable = (LayerDrawable) seekBarColorPicker.getProgressDrawable();
        GradientDrawable shapeDrawablePro = (GradientDrawable) progressDrawable.getDrawable(0);
        shapeDrawablePro.setColors(mColors);
        seekBarColorPicker.setProgressDrawable(progressDrawable);
    }

    /**
     * Builds a colour from the given alpha and the RGB of the picked colour. Example: with red,
     * 0xFFFF0000, and translucency 153, the result is 0x99FF0000.
     */
    public void setAlpha(int translucency) {
        int alpha = Color.argb(translucency, Color.red(color), Color.green(color), Color.blue(color));
        updateResultData(alpha);
    }

    /**
     * Applies a colour to whatever colortarget names. For text colour it first removes any pattern
     * shader, because a shader on the paint would hide a plain colour. Shadow and stroke reuse the
     * offsets and the width already set by their seekbars, and reset the text from the input
     * first.
     */
    private void updateResultData(int alpha) {

        if (colortarget.equals("T_color")) {
            tvText.invalidate();
            tvText.getPaint().setShader(null);
            tvText.setTextColor(alpha);
        } else if (colortarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(alpha);
        } else if (colortarget.equals("layer")) {
            imgSticker.setVisibility(View.VISIBLE);
            imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imgSticker.setBackgroundColor(alpha);
        } else if (colortarget.equals("T_shadowcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, alpha);
        } else if (colortarget.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, alpha);
        }
    }

    /**
     * Stores the picked swatch and puts the transparency seekbar back to fully opaque. When its
     * progress was not already 0, that fires the seekbar listener, which applies the colour once.
     * The colour is then applied again directly and the seekbar track is recoloured to run from
     * the picked colour to white.
     */
    @Override
    public void oncolorCallback(int position) {
        this.color = loadpopup.COLORS[position];
        mColors[0] = loadpopup.COLORS[position];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
        setGradients();
    }

    public void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Asks whether to keep the text being edited. Yes clicks the done button, which turns the text
     * into a sticker and swaps the toolbars. No swaps the toolbars and hides the text panel
     * without adding a sticker.
     */
    public void alert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning !");
        builder.setMessage("Would you like to add this text on photo ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                imgtextdone.performClick();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Sets a horizontal layout on the thumbnail list and then builds its items.
     */
    public void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityImageEditor.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);

        Rvthumbnails.setLayoutManager(layoutManager);
        Rvthumbnails.setHasFixedSize(true);

        bindDataToAdapter();
    }

    /**
     * Posts thumbnail building to the handler of the calling thread, so it runs after the current
     * work, and reads the bitmap field at that moment, not at posting time. It clears the shared
     * ThumbnailsManager list, adds one item per filter in the pack, all sharing that bitmap, and
     * lets processThumbs produce the previews. The adapter is replaced only when at least one
     * thumbnail results, and failures are printed.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap thumbImage = bitmap;
                ThumbnailItem t2;
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());
                for (Filter filter : filters) {
                    t2 = new ThumbnailItem();
                    t2.image = thumbImage;
                    t2.filter = filter;
                    ThumbnailsManager.addThumb(t2);
                }
                try {
                    List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                    if (thumbs.size() > 0) {
                        ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, thumbnailCallback);
                        Rvthumbnails.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Applies a filter to a copy of the bitmap scaled to the measured view size, or reloads the
     * original image for position 0. The view is cleared first, so the previous image is released
     * before the new one is set.
     */
    @Override
    public void onThumbnailClick(Filter filter, int position) {
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0) {
            imgBg.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false)));
        } else {
            imgBg.setImageURI(tempuri);
        }
    }

    /**
     * Mirrors the input into tvText on every change, and opens the suggestion dropdown when the
     * text is not empty. The letter-spacing seekbar is enabled only when every character lies in
     * the Basic Latin block. "Hi" keeps it enabled, while "Café" disables and dims it because é is
     * outside that block. Empty text counts as Basic Latin.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            if (charSequence.toString().length() == 0) {
                tvText.setText(String.valueOf(charSequence));
            } else {
                tvText.setText(String.valueOf(charSequence));
            }
            if (charSequence.length() != 0) {
                edttext.showDropDown();
            }
            boolean englishWordsOnly = true;
            for (char c : charSequence.toString().toCharArray()) {
                if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                    englishWordsOnly = false;
                    break;
                }
            }
            if (englishWordsOnly) {
                seekbartextspace.setEnabled(true);
                seekbartextspace.setAlpha(1.0f);
            } else {
                seekbartextspace.setEnabled(false);
                seekbartextspace.setAlpha(0.4f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * List of filter previews. Each row shows a preview image, and tapping it draws the filtered
     * image into the background.
     */
    public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final String TAG = "THUMBNAILS_ADAPTER";

        private List<ThumbnailItem> dataSet;
        public ThumbnailCallback thumbnailCallback;
        private int lastPosition = -1;

        public ThumbnailsAdapter(List<ThumbnailItem> data, ThumbnailCallback thumbnailCallback) {
            Log.v(TAG, "Thumbnails Adapter has " + data.size() + " items");
            dataSet = data;
            this.thumbnailCallback = thumbnailCallback;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.v(TAG, "On Create View Holder Called");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_thumbnail_item, parent, false);
            return new ThumbnailsViewHolder(view);
        }

        /**
         * Each bind replaces the activity's shared bitmap with imgBg's drawing cache, so a later
         * tap filters that bitmap and not the decoded one set by the filter button.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            bitmap = imgBg.getDrawingCache();
            final ThumbnailItem thumbnailItem = dataSet.get(position);
            Log.v(TAG, "On Bind View Called");
            ThumbnailsViewHolder thumbnailsViewHolder = (ThumbnailsViewHolder) holder;
            thumbnailsViewHolder.thumbnail.setImageBitmap(thumbnailItem.image);
            setAnimation(thumbnailsViewHolder.thumbnail, position);
            thumbnailsViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgBg.setImageBitmap(null);
                    imgBg.setImageResource(0);
                    // Position 0 restores the original image. Other positions filter the cached
                    // view bitmap scaled to the measured size. A filter failure restores the
                    // original image too.
                    if (position > 0) {
                        try {
                            imgBg.setImageBitmap(thumbnailItem.filter.processFilter(Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            imgBg.setImageURI(tempuri);
                        }
                    } else {
                        imgBg.setImageURI(tempuri);
                    }
                }
            });

        }

        /**
         * Fades each bound thumbnail in from fully clear to opaque over 250 ms.
         */
        private void setAnimation(View viewToAnimate, int position) {
            ViewHelper.setAlpha(viewToAnimate, 0.0f);
            ViewPropertyAnimator.animate(viewToAnimate)
                    .alpha(1.0f).setDuration(250).start();
            lastPosition = position;
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        public class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public ThumbnailsViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
            }
        }

    }

    /**
     * Image strip whose taps act according to type. Type 3 applies the image as a tiled text
     * shader. Type 1 adds it as a sticker and then closes the open panel. Any other type puts it
     * in the draggable overlay. For types 3 and 2, position 0 is the reset entry: white text with
     * no shader, or a hidden overlay.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        public int[] items;
        private LayoutInflater layoutInflater;
        int type = 1;

        public SnapRecyclerAdapter(Context context, int[] items, int type) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = items;
            this.type = type;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder viewHolder, final int position) {
            Glide.with(ActivityImageEditor.this).load(items[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.Imgsticker);
            viewHolder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 3) {
                        if (position == 0) {
                            tvText.invalidate();
                            tvText.getPaint().setShader(null);
                            tvText.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            Bitmap icon = BitmapFactory.decodeResource(getResources(), items[position]);
                            // MIRROR tiling repeats the pattern reflected on both axes, so text
                            // larger than the pattern bitmap is still filled.
                            shader = new BitmapShader(icon, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            tvText.getPaint().setShader(shader);
                            tvText.invalidate();
                        }
                    } else if (type == 1) {
                        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(ActivityImageEditor.this, items[position])));
                        // onBackPressed closes only the first open panel in its order, so the
                        // sticker list is dismissed after the sticker is added.
                        onBackPressed();
                    } else {
                        if (position == 0) {
                            // With the overlay hidden, the touch listener set on an earlier pick
                            // stays attached but receives no touches.
                            imgBgblur.setVisibility(View.GONE);
                        } else {
                            Glide.with(ActivityImageEditor.this).load(items[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBgblur);
                            imgBgblur.setVisibility(View.VISIBLE);
                            imgBgblur.setOnTouchListener(new MultiTouchListener());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            public ImageView Imgsticker;
            ProgressBar progressbar;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                Imgsticker = itemView.findViewById(R.id.imgShape);
                progressbar = itemView.findViewById(R.id.progressbar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks stickers that were locked when save was tapped, so they can be edited again
        // after returning from the output screen.
        stickerView.setLocked(false);
    }

    /**
     * Hides the three tool seekbars before each click, so a colour tool shows only the one seekbar
     * it sets visible. The opacity bar is not included.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
    }

    /**
     * Saves the current text as a new suggestion when it is not empty. The text is passed on as
     * is, even if it matches a saved phrase.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().equals("")) {
            modelclass model = new modelclass();
            model.setCategory(edttext.getText().toString());
            sharedPreference.addFavorite(ActivityImageEditor.this, model);
        }
    }

    /**
     * Called after the suggestion adapter removes an entry. It reloads the list from storage and
     * rebuilds the dropdown.
     */
    @Override
    public void onMethodCallbackforremove(int position) {
        setsuggestion();
    }

    private class DownloadFile extends AsyncTask<String, Integer, String> {

        /**
         * Shows the shared progress popup before the download starts on a background thread.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityImageEditor.this);
        }

        /**
         * Downloads the sticker into a fixed file under the external storage directory,
         * overwriting the last one, and returns its path. Progress is the percent of the announced
         * length. For example, 1024 of 4096 bytes gives 25. An unknown length of -1 gives negative
         * percentages, and a length of 0 makes the division throw. Any exception, that one
         * included, ends in a null result.
         */
        @Override
        public String doInBackground(String... sUrl) {
            try {
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date now = new Date();
                timeStampFormat.format(now);

                String strFolderName = Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator;
                File direct = new File(strFolderName);
                // mkdirs creates every missing folder on the path, and its result is not checked,
                // so a failed create shows up when the file is opened.
                direct.mkdirs();
                sdImageMainDirectory = new File(direct, "tempImg.jpg");
                // The input and output streams are closed by try-with-resources, even when reading
                // or writing throws.
                try (BufferedInputStream input = new BufferedInputStream(url.openStream());
                     FileOutputStream output = new FileOutputStream(sdImageMainDirectory)) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                return sdImageMainDirectory.getAbsolutePath();
            } catch (Exception ignored) {
            }
            return null;
        }

        /**
         * sResponse is the downloaded file's path, or null when the download failed.
         */
        @Override
        public void onPostExecute(String sResponse) {
            super.onPostExecute(sResponse);
            if (sResponse == null) {
                loadpopup.getInstance().hideprogress();
                Toast.makeText(ActivityImageEditor.this, "Sticker download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The saved file is passed to the media scanner. The sticker is added 2 seconds
                // later, when the progress popup is hidden and the file is decoded into a
                // drawable.
                MediaScannerConnection.scanFile(ActivityImageEditor.this, new String[]{sdImageMainDirectory.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadpopup.getInstance().hideprogress();
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(sdImageMainDirectory.getAbsolutePath()))));
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the styled text view into a sticker image. The drawing cache is copied with
     * createBitmap, so the sticker keeps its own pixels after the cache is switched off a second
     * later. Out-of-memory and other failures are printed.
     */
    public void settextsticker() {
        Bitmap cropBitmap = null;

        try {
            tvText.setDrawingCacheEnabled(true);
            cropBitmap = Bitmap.createBitmap(tvText.getDrawingCache());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvText.setDrawingCacheEnabled(false);
                }
            }, 1000);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the capture failed, cropBitmap is still null here and no sticker is added.
        if (cropBitmap != null) {
            stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), cropBitmap)));
        }
    }

    public void dismissKeyboard() {
        try {
            // Hides the soft keyboard for the text field's window. Errors are printed and ignored.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the full image for the URI and rotates it by its EXIF orientation: 90, 180 or 270
     * degrees, or none. It then scales it to fit the screen while keeping the aspect ratio.
     * Example on a 1080x1920 screen: a 4000x3000 image exceeds both sides and fits to 1080x810. A
     * 1000x3000 image exceeds only the height and fits to 640x1920. Smaller images are returned as
     * is. A failed decode, an out-of-memory error or any exception returns null.
     */
    private Bitmap createBitmap(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (bitmap == null) {
                return null;
            }
            // Bitmap Rotation; an image with no file path is kept as decoded.
            String path = getPath(uri);
            // The EXIF tag is read from the file path, since ExifInterface here takes a path. A
            // URI with no path keeps the normal orientation.
            int orientation = path == null ? ExifInterface.ORIENTATION_NORMAL
                    : new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

            Matrix matrix = new Matrix();
            // A rotation of 0 gives the identity matrix, and createBitmap then returns an
            // unrotated image of the same size.
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // Image Resizing
            Bitmap result;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int displayHeight = displaymetrics.heightPixels;
            int displayWidth = displaymetrics.widthPixels;

            if (bitmap.getWidth() > displayWidth && bitmap.getHeight() > displayHeight) {
                result = resize(bitmap, displayWidth, displayHeight);
            } else if (bitmap.getHeight() > displayHeight) {
                result = resize(bitmap, bitmap.getWidth(), displayHeight);
            } else if (bitmap.getWidth() > displayWidth) {
                result = resize(bitmap, displayWidth, bitmap.getHeight());
            } else {
                result = bitmap;
            }
            return result;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves a content URI to a file path through the DATA column. If the query returns no
     * cursor, it falls back to the URI's own path. Returns null for a null URI, and when the cursor
     * has no DATA column or no row.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the column is absent, which is checked before the
                // cursor is read.
                return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Fits a bitmap inside new_width by new_height while keeping its aspect ratio. If the box is
     * relatively wider than the image, the height is kept and the width scaled, otherwise the
     * width is kept. Example: 1000x3000 into 1000x1920 has ratio 0.333 against 0.52, so the height
     * stays at 1920 and the width becomes 640. A zero or negative size returns the input
     * unchanged.
     */
    private Bitmap resize(Bitmap bitmap, int new_width, int new_height) {
        int w;
        int h;
        if (new_height > 0 && new_width > 0) {
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            if ((float) new_width / new_height > ratio) {
                h = new_height;
                w = (int) (new_height * ratio);
            } else {
                w = new_width;
                h = (int) (new_width / ratio);
            }
            return Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    // ucrop work
    public UCrop advancedConfig(UCrop uCrop) {
        // Sets up the crop screen with free-form cropping and visible bottom controls, and colours
        // its status bar, toolbar and toolbar widgets from the app's resources.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(ActivityImageEditor.this, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(ActivityImageEditor.this, R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(ActivityImageEditor.this, R.color.white));
        return uCrop.withOptions(options);
    }
}
