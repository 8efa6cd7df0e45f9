/*
 * Loads and caches one X.509 certificate from a raw app resource, and turns generated certificates
 * into PEM text. A single shared instance holds the cached certificate. getServerDefCert parses
 * the resource on first use. When parsing fails, it logs the failure and returns null.
 * generateCertificate passes a key pair to the private generator and hands the result to the PEM
 * encoder.
 */
package com.alvador.fibank.security;

import android.util.Base64;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.util.logger.FibLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateManager {
	
	/** DEBUG TAG */
	private final static String LOG_TAG = CertificateManager.class.getSimpleName();

	/**
	 * Set only by importCertificate; while it is null, each getServerDefCert call parses the
	 * resource again.
	 */
	private Certificate serverDefCert;
	
    private static final String PEM_PRIVATE_HEADER = "-----BEGIN CERTIFICATE-----";
    private static final String PEM_PRIVATE_FOOTER = "-----END CERTIFICATE-----";
	
	private static CertificateManager instance;
	    
    /**
     * Synchronized so that concurrent first calls create one shared instance.
     */
    public static synchronized CertificateManager getInstance() {
        if (instance == null) {
            instance = new CertificateManager();
        }
        return instance;
    }
    
    private CertificateManager() {
    }
    
    public Certificate getServerDefCert() throws CertificateException, IOException {
    	if(serverDefCert == null) {
    		importCertificate();
    	}
    	if(serverDefCert == null) {
    		FibLog.INSTANCE.e(LOG_TAG, "Failed to load server def cert");
    	}
        return serverDefCert;
    }
    
    public String generateCertificate(KeyPair keyPair) throws Exception {
        X509Certificate cert = generateV1Certificate(keyPair);
        return exportPEMFormatedString(cert);
    }
    
    private void importCertificate(){
    	InputStream in = null;
        try
        {
            in = FibApplication.getAppContext().getResources().openRawResource(R.raw.myzxcfibankbg);
            BufferedInputStream bis = new BufferedInputStream(in);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            Certificate cert = null; 
            // Reads certificates back to back until the buffered stream reports nothing left. Each
            // pass overwrites cert, so with several certificates in the resource only the last one
            // is kept, and an empty resource leaves it null.
            while (bis.available() > 0) {
                cert = cf.generateCertificate(bis);
            }
            serverDefCert = cert;
        }
        catch (Exception e)
        {
        	// Any failure, including a parse error, is logged here instead of thrown, and
        	// serverDefCert is left unchanged.
        	FibLog.INSTANCE.e(LOG_TAG, "Failed to load server def cert", e);
        }
        finally {
        	// Closing in finally releases the resource stream on both success and failure; a
        	// failure to close is ignored.
        	if(in != null) {
        		try {
					in.close();
				} catch (IOException e) {
					// ignore
				}
        	}
        }
    }
    
    /**
     * Builds PEM text from the certificate's DER encoding. Base64.DEFAULT wraps its output into
     * lines and ends it with a newline, so the footer lands on its own line without an explicit
     * separator.
     */
    private String exportPEMFormatedString(X509Certificate cert) throws CertificateEncodingException, IOException {
        byte[] certBytes = cert.getEncoded();

        StringBuilder builder = new StringBuilder();
        builder.append(PEM_PRIVATE_HEADER).append("\n");
        builder.append(Base64.encodeToString(certBytes, Base64.DEFAULT));
        builder.append(PEM_PRIVATE_FOOTER);
        return builder.toString();
    }
    
    private X509Certificate generateV1Certificate(KeyPair pair) throws InvalidKeyException, NoSuchProviderException, SignatureException {
        // Certificate generation is not implemented
        return null;
    }
}
