/*
 * Marks event handlers; runtime retention lets EventBus see it by reflection.
 */
package com.tellerel.sdk2.utils.eventbus;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface KyzhSubscribe {
}
