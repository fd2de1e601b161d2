/*
 * Gson shape of the sign-in answer, holding the token and the account record; absent fields stay
 * null, or 0 for id.
 */
package com.fenvalor.siteselection.model.bean.main;

/**
 * 登录信息，本地以 JSON 保存
 */
public class LoginBean {
    /**
     * Sent back to the service in the "token" header of every later call.
     */
    private String token;
    private AccountBean account;

    public String getToken() {
        return token;
    }

    public AccountBean getAccount() {
        return account;
    }

    /**
     * 账号
     */
    public static class AccountBean {
        private int id;
        private String userName;
        private String name;
        private String dept;
        private String cell;
        /**
         * This field has a setter but no getter in this class.
         */
        private String password;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public String getDept() {
            return dept;
        }

        public String getCell() {
            return cell;
        }

        /**
         * cell and password are the only account fields this class lets code change after parsing.
         */
        public void setCell(String cell) {
            this.cell = cell;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
