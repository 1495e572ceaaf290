/*
 * Holds a navigation entry's title, code, free payload and back flag, which NavBuilder fills by
 * writing the fields directly; only the title has a getter here.
 */
package com.tellerel.sdk2.beans;

import java.io.Serializable;

public class Nav implements Serializable {

    private String title;
    private String code;
    private Object o;
    private boolean back;

    public String getTitle() {
        return title;
    }

    public static class NavBuilder {

        private final Nav nav = new Nav();

        public NavBuilder(String title, String code) {
            nav.title = title;
            nav.code = code;
        }

        public NavBuilder setO(Object o) {
            nav.o = o;
            return this;
        }

        public NavBuilder setBack(boolean back) {
            nav.back = back;
            return this;
        }

        /**
         * Hands out the builder's one instance, so repeated builds return the same Nav.
         */
        public Nav build() {
            return nav;
        }
    }
}
