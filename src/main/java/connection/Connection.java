/*
 * Declares the operations for one request/response exchange: connecting, writing a request or
 * opening a sink for it, reading the response headers, body and length, and releasing or
 * cancelling. Only writeRequest and readResponseHeaders declare IOException.
 */
package connection;

import network.Codec;

import java.io.IOException;

import streams.ShowMessageContinuation;
import streams.GetLiquidTypeByTypeCategoryInteractor;

import http.ResponseBuilder;
import http.CoroutineUtils;

import requests.FileUtils;

public interface Connection {
    void connect();

    void release();

    ShowMessageContinuation openSink(FileUtils request, long expectContinue);

    void cancel();

    void writeRequest(FileUtils request) throws IOException;

    GetLiquidTypeByTypeCategoryInteractor openResponseBody(CoroutineUtils response);

    ResponseBuilder readResponseHeaders(boolean justBoolean) throws IOException;

    long contentLength(CoroutineUtils response);

    Codec exchangeCodec();
}
