package renrenia.photo.editor.frame.maker.CityPhotoEditor.Activities;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppState;
import unnamed.ColorItem;
import unnamed.ColorPalette;
import unnamed.ColorPickerAdapter;
import unnamed.FontItem;
import unnamed.FontStyleAdapter;
import unnamed.TextBgAdapter;
import unnamed.TextSticker;

/**
 * Makes a text sticker: a text in a chosen font (assets/fontfile), colour and background, shown in
 * the preview as it is chosen. Done hands it to the editor in AppState.sticker.
 */
public class Activity_TextSticker extends Activity implements FontStyleAdapter.FontSelectionListener, TextBgAdapter.OnTextBgSelectedListener, ColorPickerAdapter.OnColorSelectedListener, TextWatcher {

    public ArrayList<FontItem> fonts = new ArrayList<>();
    public ArrayList<Integer> backgrounds = new ArrayList<>();
    public ColorPalette colors = new ColorPalette();
    public EditText editText;
    public TextView preview;
    public Typeface typeface;
    public int textColor;
    public int background = R.drawable.vector_stickerbg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        editText = findViewById(R.id.editText);
        preview = findViewById(R.id.preview);
        editText.addTextChangedListener(this);

        try {
            for (String name : getAssets().list("fontfile")) {
                fonts.add(new FontItem(name));
            }
        } catch (IOException e) {
            Log.e("fontfile", "Cannot list the fonts", e);
        }
        TypedArray array = getResources().obtainTypedArray(R.array.text_backgrounds);
        for (int i = 0; i < array.length(); i++) {
            backgrounds.add(array.getResourceId(i, 0));
        }
        array.recycle();
        array = getResources().obtainTypedArray(R.array.text_colors);
        for (int i = 0; i < array.length(); i++) {
            colors.add(new ColorItem(array.getColor(i, 0)));
        }
        array.recycle();
        textColor = colors.get(0).getColor();

        ((RecyclerView) findViewById(R.id.recyclerFont)).setAdapter(new FontStyleAdapter(this, fonts));
        ((RecyclerView) findViewById(R.id.recyclerTextBg)).setAdapter(new TextBgAdapter(this, backgrounds));
        ((RecyclerView) findViewById(R.id.recyclerColor)).setAdapter(new ColorPickerAdapter(this, colors));
    }

    @Override
    public void onFontSelected(int position) {
        typeface = Typeface.createFromAsset(getAssets(), "fontfile" + File.separator + fonts.get(position).getFileName());
        preview.setTypeface(typeface);
    }

    @Override
    public void onBackgroundSelected(int position) {
        background = backgrounds.get(position);
        preview.setBackgroundResource(background);
    }

    @Override
    public void onColorSelected(int color) {
        textColor = color;
        preview.setTextColor(color);
    }

    /**
     * The done button (android:onClick): an empty text finishes without a result.
     */
    public void onDone(View view) {
        String text = editText.getText().toString();
        if (!text.isEmpty()) {
            AppState.sticker = new TextSticker(getApplicationContext(), ContextCompat.getDrawable(this, background))
                    .setText(text).setTypeface(typeface).setTextColor(textColor).resizeText();
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        preview.setText(s);
    }
}
