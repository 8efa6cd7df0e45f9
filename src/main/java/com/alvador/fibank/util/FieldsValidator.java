package com.alvador.fibank.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 *         <p>
 *         This class need to be used in case some {@code EditText} or any other
 *         {@code Textview} from this package should be validated(iterate
 *         through surrounding
 *         {@link TextWatcher#afterTextChanged(android.text.Editable)}).
 */
public abstract class FieldsValidator<E extends TextView> implements TextWatcher {

    /**
     * Fields that share this one watcher.
     */
    private final List<E> fieldsList = new LinkedList<E>();

    /**
     * Add the field for watching. The field is interface as it can be any kind
     * of {@code Textview}
     *
     * @param field field to be added
     */
    public void addFieldToValidate(E field) {
        // Adding the same field twice registers the listener twice, so it is validated twice per
        // change.
        this.fieldsList.add(field);
        field.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        // Not used in case of validation
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Not used in case of validation
    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves every field, so the changed field is found by comparing its editable
        // with s by identity. Only the first match is validated.
        for (E field : fieldsList) {
            Editable k = (Editable) (field).getEditableText();
            if (k == s) {
                validateField(field);
                break;
            }
        }
    }

    /**
     * Validation method. Should be overridden.
     *
     * @param fieldToValidate field which need to be checked if requires validation
     */
    public abstract void validateField(E fieldToValidate);
}
