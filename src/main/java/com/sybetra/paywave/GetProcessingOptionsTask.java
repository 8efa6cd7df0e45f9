/*
 * Runs the Get Processing Options step off the main thread. doInBackground reads the SVN, DAN and
 * PDOL values from cardData and asks the crypto provider for a four-byte card unpredictable
 * number. It builds signed dynamic application data with SdadBuilder and hands it to gpoProcessor.
 * Every outcome returns as a TaskResult carrying either an error or the processor. onPostExecute,
 * which AsyncTask runs on the UI thread afterwards, reports that result to the callback.
 */
package com.sybetra.paywave;

import android.os.AsyncTask;

import com.sybetra.paywave.api.providers.PayWaveCryptoProvider;
import com.sybetra.paywave.exceptions.PayWaveCheckedException;
import com.sybetra.paywave.exceptions.PayWaveContactlessTransactionErrorException;
import com.sybetra.paywave.exceptions.PayWaveCryptoException;
import com.sybetra.paywave.exceptions.PayWaveErrorCode;
import com.sybetra.paywave.exceptions.PayWaveInvalidInputException;
import com.sybetra.paywave.exceptions.PayWaveInvalidLengthException;
import com.sybetra.paywave.exceptions.PayWaveInvalidTagException;
import com.sybetra.paywave.exceptions.PayWaveModelNotFoundException;

/**
 * The result type is declared as Object, but each return in doInBackground yields a TaskResult,
 * which onPostExecute casts back.
 */
public class GetProcessingOptionsTask extends AsyncTask<Void, Object, Object> {

    public static final String TAG = "w1";

    public final DataBlock      keyData;
    public final CardData       cardData;
    public final DataBlock      publicKey;
    public final String         applicationId;
    public final int            sequenceNumber;
    public final GpoProcessor   gpoProcessor;
    /**
     * Typed as the empty Callback interface, yet onPostExecute casts it to
     * TransactionProcessor.GpoListener, so any other implementation fails with ClassCastException
     * when the task finishes.
     */
    public final Callback       callback;
    public final PayWaveCryptoProvider cryptoProvider;

    /**
     * Instantiates a new Get processing options task.
     *
     * @param gpoProcessor      the gpo processor
     * @param cardData          the card data
     * @param cryptoProvider    the crypto provider
     * @param keyData           the key data
     * @param publicKey         the public key
     * @param applicationId     the application id
     * @param sequenceNumber    the sequence number
     * @param callback          the callback
     */
    public GetProcessingOptionsTask(
            final GpoProcessor gpoProcessor,
            final CardData cardData,
            final PayWaveCryptoProvider cryptoProvider,
            final DataBlock keyData,
            final DataBlock publicKey,
            final String applicationId,
            final int sequenceNumber,
            final Callback callback) {
        this.gpoProcessor = gpoProcessor;
        this.cardData = cardData;
        this.cryptoProvider = cryptoProvider;
        this.keyData = keyData;
        this.publicKey = publicKey;
        this.applicationId = applicationId;
        this.sequenceNumber = sequenceNumber;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(final Void... params) {
        Long.valueOf(System.currentTimeMillis());
        try {
            final SdadBuilder builder = new SdadBuilder(this.cryptoProvider);
            final DataBlock svnData = this.cardData.getSvn().value;
            final DataBlock danData = this.cardData.getDan().value;

            byte[] cun = this.cryptoProvider.generateCardUnpredictableNumber();
            // A null array or any length other than four, such as eight bytes, stops the task with
            // the unpredictable-number error before any signing work begins.
            if (cun == null || cun.length != 4) {
                TaskResult result = new TaskResult();
                result.error = new PayWaveContactlessTransactionErrorException
                        (PayWaveErrorCode.ERROR_GPO_CRYPTO_CARD_UNPREDICTABLE_NUMBER_GENERATION_FAILED);
                return result;
            }
            final DataBlock cardUnpredictableNumber = new DataBlock(cun, cun.length);
            final DataBlock pdolData = this.cardData.getPdol().value;
            final DataBlock signedDynamicApplicationData;
            try {
                // The same cardUnpredictableNumber instance is signed here and later passed to
                // gpoProcessor, so both steps see identical bytes. Any checked failure is logged
                // and replaced by the generic SDAD error code, discarding the builder's own code.
                signedDynamicApplicationData = builder.build(
                        this.keyData, svnData, danData, pdolData, cardUnpredictableNumber, this.publicKey, this.sequenceNumber);
            } catch (final PayWaveCheckedException exception) {
                PayWaveLogger.error(TAG, exception, "Failed to build signed dynamic application data.");
                final TaskResult result = new TaskResult();
                result.error = new PayWaveContactlessTransactionErrorException
                        (PayWaveErrorCode.ERROR_GPO_SDAD_GENERATION_FAILED);
                return result;
            }
            signedDynamicApplicationData.validate();

            try {
                // Unlike the builder path, input, tag and length failures keep their own error
                // code in the wrapped exception.
                this.gpoProcessor.process(
                        signedDynamicApplicationData, cardUnpredictableNumber, this.publicKey, this.applicationId);
            } catch (final PayWaveInvalidInputException | PayWaveInvalidTagException
                    | PayWaveInvalidLengthException exception) {
                final TaskResult result = new TaskResult();
                result.error = new PayWaveContactlessTransactionErrorException(exception.getErrorCode());
                return result;
            }

            // Success is signalled by a TaskResult whose error stays null and whose gpoProcessor
            // is set.
            final TaskResult result = new TaskResult();
            result.gpoProcessor = this.gpoProcessor;
            return result;

        } catch (final PayWaveModelNotFoundException | PayWaveCryptoException exception) {
            final TaskResult result = new TaskResult();
            result.error = new PayWaveContactlessTransactionErrorException(exception.getErrorCode());
            return result;
        }
    }

    @Override
    public void onPostExecute(final Object result) {
        Long.valueOf(System.currentTimeMillis());
        final TaskResult payWaveTaskResult = (TaskResult) result;
        // A null error is the only test for success; onSuccess then receives the processor stored
        // by doInBackground.
        final boolean isSuccess = payWaveTaskResult.error == null;
        if (!isSuccess) {
            ((TransactionProcessor.GpoListener) this.callback).onError(payWaveTaskResult.error);
        } else {
            ((TransactionProcessor.GpoListener) this.callback).onSuccess(payWaveTaskResult.gpoProcessor);
        }
    }

    /**
     * Declares no methods; the methods actually called come from the GpoListener cast in
     * onPostExecute.
     */
    public interface Callback {}
}
