/*
 * Unchecked exception holding the error message a server returned; callers need not declare it.
 */
package com.ralsavan.country.framework.exception;

/**
 * 服务器返回的业务错误
 */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
