/*
 * Wraps an SSLSocketFactory so that every socket it creates gets a fixed set of TLS protocol
 * versions chosen by Android API level. Each createSocket overload hands the call to the wrapped
 * factory. It then passes the new socket to applyTlsProtocols before returning it. The cipher
 * suite methods return the wrapped factory's lists unchanged. A socket that is not an SSLSocket is
 * returned without changes.
 */
package app.util;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The wrapped factory creates and connects every socket; this class only adjusts the protocols
     * afterwards.
     */
    public final SSLSocketFactory delegate;

    // 现代系统：支持TLS 1.3
    public static final String[] modernTlsProtocols = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"};
    // 旧系统：仅TLS 1.0-1.2
    public static final String[] legacyTlsProtocols = new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"};

    public TlsSocketFactory(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    /**
     * setEnabledProtocols throws IllegalArgumentException if the socket does not support a listed
     * protocol, and that exception reaches the createSocket caller.
     */
    public static void applyTlsProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            // API 29 (Q) and later get the list with TLSv1.3. For example, a device on API 28 gets
            // only TLSv1 to TLSv1.2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ((SSLSocket) socket).setEnabledProtocols(modernTlsProtocols);
            } else {
                ((SSLSocket) socket).setEnabledProtocols(legacyTlsProtocols);
            }
        }
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an existing socket, such as one opened through a proxy;
        // autoClose is passed on so closing the TLS socket can also close the one below it.
        Socket delegateSocket = delegate.createSocket(socket, host, port, autoClose);
        // Protocols are set before returning, which is before any handshake starts on first I/O or
        // startHandshake.
        applyTlsProtocols(delegateSocket);
        return delegateSocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Cipher suites are not filtered; only protocol versions are changed.
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // The delegate connects to the host here, but the TLS handshake has not yet run, so the
        // protocol set still applies.
        Socket socket = delegate.createSocket(host, port);
        applyTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        applyTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        applyTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        // Like the other overloads, this binds to the given local address and port through the
        // delegate, then applies the same protocol rule.
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        applyTlsProtocols(socket);
        return socket;
    }
}
