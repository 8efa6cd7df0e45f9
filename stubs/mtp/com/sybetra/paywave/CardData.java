// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import com.sybetra.paywave.exceptions.PayWaveErrorCode;
import com.sybetra.paywave.exceptions.PayWaveModelNotFoundException;

/**
 * The card values the GPO needs; a value the card was not given is a missing model.
 */
public class CardData {

    public static class Element {
        public final DataBlock value;

        public Element(DataBlock value) {
            this.value = value;
        }
    }

    private final Element svn;
    private final Element dan;
    private final Element pdol;

    public CardData(Element svn, Element dan, Element pdol) {
        this.svn = svn;
        this.dan = dan;
        this.pdol = pdol;
    }

    public Element getSvn() throws PayWaveModelNotFoundException {
        return present(svn);
    }

    public Element getDan() throws PayWaveModelNotFoundException {
        return present(dan);
    }

    public Element getPdol() throws PayWaveModelNotFoundException {
        return present(pdol);
    }

    private static Element present(Element element) throws PayWaveModelNotFoundException {
        if (element == null) {
            throw new PayWaveModelNotFoundException(PayWaveErrorCode.ERROR_MODEL_NOT_FOUND);
        }
        return element;
    }
}
