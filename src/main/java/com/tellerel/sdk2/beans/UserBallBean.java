/*
 * Empty serializable type the tests pass to the dialog instead of a Nav.
 */
package com.tellerel.sdk2.beans;

import java.io.Serializable;

public class UserBallBean implements Serializable {
}
