/*
 * Opens TLS connections for the Apache HTTP client's layered-socket interface. The TLS
 * createSocket opens a new SSL socket straight to the host instead of wrapping the given plain
 * socket, enables every protocol that socket supports, sets the SNI hostname before the handshake,
 * and then checks the peer against the host with a strict hostname verifier. The shared static
 * verifier is the only state. isSecure counts a socket as secure only if it is an SSLSocket that
 * is connected.
 */
package com.galsarex.moudle;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import com.galsarex.config.LogFile;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.params.HttpParams;

public class TlsSniSocketFactory implements LayeredSocketFactory {
    private final static String TAG = "davdroid.SNISocketFactory";

    /**
     * Holds no per-connection state, so one instance serves every socket this factory creates.
     */
    static final HostnameVerifier hostnameVerifier = new StrictHostnameVerifier();

    // Plain TCP/IP (layer below TLS)

    @Override
    public Socket connectSocket(Socket s, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket() throws IOException {
        return null;
    }


    @Override
    public boolean isSecure(Socket s) throws IllegalArgumentException {
        if (s instanceof SSLSocket)
            return ((SSLSocket)s).isConnected();
        return false;
    }


    // TLS layer

    @Override
    public Socket createSocket(Socket plainSocket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        // The given socket is never reused because a new one is dialed below. With autoClose set
        // it is closed here; otherwise the caller still owns it.
        if (autoClose)
            // we don't need the plain socket
            plainSocket.close();

        // create and connect SSL socket, but don't do hostname/certificate verification yet
        final SSLCertificateSocketFactory factory = (SSLCertificateSocketFactory)SSLCertificateSocketFactory.getDefault(0);
        // getDefault(0) sets no handshake timeout, so a stalled handshake blocks the calling
        // thread.
        final SSLSocket ssl = (SSLSocket)factory.createSocket(InetAddress.getByName(host), port);

        // enable all supported protocols
        ssl.setEnabledProtocols(ssl.getSupportedProtocols());

        // set up SNI before the handshake
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LogFile.e(TAG, "Setting SNI hostname");
            // This call must come before getSession below, because getSession starts the handshake
            // and SNI has to be in the first handshake message.
            factory.setHostname(ssl, host);
        } else {
            LogFile.e(TAG, "No documented SNI support on Android <4.2, trying with reflection");
            try {
                // Older socket classes may expose the same method without it being public API. Any
                // failure only logs a message, and the connection goes on without SNI instead of
                // being aborted.
                Method setHostnameMethod = ssl.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(ssl, host);
            } catch (Exception e) {
                LogFile.e(TAG, "SNI not useable");
            }
        }

        // verify hostname and certificate
        SSLSession session = ssl.getSession();

        // getSession has finished the handshake by now, so the peer certificates are available. A
        // name mismatch throws instead of returning the socket.
        if (!hostnameVerifier.verify(host, session))
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);

        LogFile.e(TAG, "Established " + session.getProtocol() + " connection with " + session.getPeerHost() +
                " using " + session.getCipherSuite());

        return ssl;
    }

}
