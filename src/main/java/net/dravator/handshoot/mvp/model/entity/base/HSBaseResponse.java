package net.dravator.handshoot.mvp.model.entity.base;

/**
 * Envelope of every API reply: code 0 means success, any other code comes with a message for the
 * user; data is the payload and may be null.
 */
public class HSBaseResponse<T> {

    public long code;
    public String message;
    public T data;

    public boolean isSuccess() {
        // Only code 0 counts. A reply without a code also reads 0 through Gson, so it counts as
        // success.
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(long code) {
        this.code = code;
    }
}
