// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): an error on the client side.
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
