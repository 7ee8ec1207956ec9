// Stand-in for Tencent AAI speech recognition SDK (not served; no speech service here): an error reported by the server.
package com.tencent.aai.exception;

public class ServerException extends Exception {
}
