package net.dravator.handshoot.mvp.model.event;

/**
 * 关注（点赞）状态变化事件：id is the event, status ADD or SUB the direction, count the new
 * follow count.
 */
public class HandShootSupportChangedEvent {
    public static final int ADD = 1;
    public static final int SUB = 2;

    public String id;
    /**
     * 0 until setStatus is called, which is neither ADD nor SUB; status has no getter.
     */
    public int status;
    public long count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
