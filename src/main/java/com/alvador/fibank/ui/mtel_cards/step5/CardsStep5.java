/*
 * Lets the applicant attach front and back copies of an identity document. Each button opens a
 * system chooser, and the picked content is size-checked through its OpenableColumns metadata. The
 * content is then copied into a fixed file in the app cache, and a name-and-size label is stored
 * on the shared applicant data so bindViews can restore it on resume. The cache File fields are
 * set in onActivityCreated and must be set before a result arrives. validateStep requires the
 * confirmation checkbox plus both cache files, and onNextStep hands the two File objects to
 * CardsStep6 under IMAGE_1_KEY and IMAGE_2_KEY.
 */
package com.alvador.fibank.ui.mtel_cards.step5;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.step6.CardsStep6;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.util.FileCopyUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;

public class CardsStep5 extends BaseCardStep {

    /**
     * Request codes for the chooser; the two values must differ so onActivityResult can tell which
     * side's file to write and which button to relabel.
     */
    public static final int CODE_RESULT_PICK_IMAGE_1 = 777;

    public static final int CODE_RESULT_PICK_IMAGE_2 = 888;

    /**
     * Upper bound in bytes (5 × 1024 × 1024), compared with the provider's reported SIZE; a file
     * of exactly this size is still accepted because the test is strictly greater than.
     */
    private static final long MAX_SIZE = 5242880L;

    private DropDownBtn addCopyFrontButton;
    private DropDownBtn addCopyBackButton;
    private CheckBox trueToOriginal;

    public static final String IMAGE_1_KEY = "image_1_key";

    public static final String IMAGE_2_KEY = "image_2_key";

    /**
     * Fixed cache targets id1.jpg and id2.jpg; a new pick overwrites the previous copy, and their
     * existence is what validateStep checks.
     */
    private File image1, image2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cards_step5, container, false);
        addCopyFrontButton = (DropDownBtn) view.findViewById(R.id.add_copy_front_button);
        addCopyBackButton = (DropDownBtn) view.findViewById(R.id.add_copy_back_button);
        trueToOriginal = (CheckBox) view.findViewById(R.id.true_to_the_original);

        addCopyFrontButton.setOnClickListener(this);
        addCopyBackButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindViews(getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set here rather than in onCreateView because it needs the activity's cache directory;
        // onActivityResult and validateStep dereference these fields.
        image1 = new File(getActivity().getCacheDir(), "id1.jpg");
        image2 = new File(getActivity().getCacheDir(), "id2.jpg");
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        setupProgressBar(R.string.card_req_progr_bar_progress);

        // Labels saved by an earlier pick are restored on every resume, including when returning
        // from the chooser.
        if (data.getCreditCardApplicant().getImage1FieldText() != null) {
            addCopyFrontButton.setText(data.getCreditCardApplicant().getImage1FieldText());
        }

        if (data.getCreditCardApplicant().getImage2FieldText() != null) {
            addCopyBackButton.setText(data.getCreditCardApplicant().getImage2FieldText());
        }
    }

    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == addCopyFrontButton.getId()) {
            choosePhoto(CODE_RESULT_PICK_IMAGE_1);

        }

        if (v.getId() == addCopyBackButton.getId()) {
            choosePhoto(CODE_RESULT_PICK_IMAGE_2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter named data is the result intent and shadows the step's data field, which
        // is why the applicant is reached through this.data below; cancelled picks and other
        // request codes fall through with no effect.
        if ((requestCode == CODE_RESULT_PICK_IMAGE_1 || requestCode == CODE_RESULT_PICK_IMAGE_2)
                && resultCode == Activity.RESULT_OK
                && data != null) {
            try {
                final Uri imgUri = data.getData();
                // Opened before the size check so an unreadable Uri ends in the
                // FileNotFoundException branch; once opened, the finally block closes it on every
                // path.
                final InputStream imageStream = getContext().getContentResolver().openInputStream(imgUri);
                try {

                Cursor returnCursor = getActivity().getContentResolver()
                        .query(data.getData(), null, null, null, null);

                // Without a metadata cursor nothing is copied and no label changes; for a pick
                // reporting 2621440 bytes the limit test passes and the label becomes "name - 2.50
                // MBs".
                if (returnCursor != null) {
                    returnCursor.moveToFirst();
                    String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    long size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                    returnCursor.close();
                    if (size > MAX_SIZE) {
                        showUserMessage(R.string.photo_too_large_error);
                    } else {
                        if (requestCode == CODE_RESULT_PICK_IMAGE_1) {
                            FileCopyUtils.copy(imageStream, new FileOutputStream(image1));
                            String text = formatImageFieldText(name, size);
                            this.data.getCreditCardApplicant().setImage1FieldText(text);
                            addCopyFrontButton.setText(text);
                        }
                        if (requestCode == CODE_RESULT_PICK_IMAGE_2) {
                            FileCopyUtils.copy(imageStream, new FileOutputStream(image2));
                            String text = formatImageFieldText(name, size);
                            this.data.getCreditCardApplicant().setImage2FieldText(text);
                            addCopyBackButton.setText(text);
                        }
                    }
                }
                } finally {
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException e) {
                // Also reached when the cache FileOutputStream cannot be created, since that
                // constructor throws FileNotFoundException as well.
                Toast.makeText(getContext(), "Error opening input stream!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (IOException e) {
                (requestCode == CODE_RESULT_PICK_IMAGE_1 ? image1 : image2).delete();
                e.printStackTrace();
            }
        }
    }

    private String formatImageFieldText(String name, long fileSize) {
        // Locale.US fixes the decimal separator regardless of device locale; the size is shown in
        // binary megabytes with two decimals.
        return String.format(Locale.US,"%s - %.2f MBs", name, (float) fileSize / 1024.0f / 1024.0f);
    }

    private void choosePhoto(int requestCode) {
        Intent intent = new Intent();
        // Any MIME type is offered, so the size limit is the only check applied to the picked
        // content; CATEGORY_OPENABLE asks for content that can be opened as a stream.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_picture)), requestCode);
    }

    @Override
    public String validateStep() {
        // The checkbox is tested first, so its message wins when both conditions fail; a non-null
        // return is the error text and null lets the flow continue.
        if (!trueToOriginal.isChecked()) {
            return getString(R.string.attached_files_must_be_true);
        }
        if (!image1.exists() || !image2.exists()) {
            return getString(R.string.please_choose_copy_of_document);
        }

        return null;
    }

    @Override
    public void onNextStep() {
        switchStep(new CardsStep6(), new String[]{IMAGE_1_KEY, IMAGE_2_KEY}, new Serializable[]{image1, image2});
    }

}
