package com.module.SignIn.entity;

import java.util.List;

/**
 * The answer to a sign-in: its code and message, and the week's sign-in days.
 */
public class WyqHomeEntity {
    public String code;
    public String msg;
    public ListBean list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        public SignInBean signIn;

        public SignInBean getSignIn() {
            return signIn;
        }

        public static class SignInBean {
            public List<RuleListBean> ruleList;

            public List<RuleListBean> getRuleList() {
                return ruleList;
            }

            /**
             * One day of the week: "1" in signInFlag when the user signed in that day.
             */
            public static class RuleListBean {
                public String signInFlag;
                public String score;
                public String date;

                public String getSignInFlag() {
                    return signInFlag;
                }

                public String getScore() {
                    return score;
                }

                public String getDate() {
                    return date;
                }
            }
        }
    }
}
