package com.brimetix.paperbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawal accounts the user has bound; data is the list itself.
 */
public class AccountListResponse extends BaseResponse {
    private List<BindAccount> data;

    public List<BindAccount> getData() {
        return data;
    }

    /**
     * One bound withdrawal account. type: 1 Alipay, 2 WeChat, 3 bank card.
     */
    public static class BindAccount implements Serializable {
        private String id;
        private int type;
        private String name;
        private String account;
        private String avatarUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
