/*
 * Member details (id, nickname and avatar) plus an int flag marking the member as anonymous, all
 * held as plain settable fields with matching accessors. It does not extend HSBaseParam, so unlike
 * the lessee-bound parameters it carries no lessee id, and nothing here ties the anonymity flag to
 * the other fields.
 */
package net.dravator.handshoot.mvp.model.entity.param;

public class HandShootHeaderMemberParam {

    // 是否匿名
    public int isAnonymous;
    public String memberAvatar;
    public String memberId;
    public String memberNickname;

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }
}
