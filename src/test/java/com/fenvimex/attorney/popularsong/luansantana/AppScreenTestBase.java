/*
 * JUnit runs these superclass @Before and @After methods around a subclass's own, so a subclass
 * setUp already sees the paused executor.
 */
package com.fenvimex.attorney.popularsong.luansantana;

import org.junit.After;
import org.junit.Before;

/** For tests of screens that load lists: the stand-in and paused AsyncTasks before, Glide reset after. */
public abstract class AppScreenTestBase {

    @Before
    public void prepareHost() throws Exception {
        AppDriver.prepare();
    }

    @After
    public void resetGlide() throws Exception {
        AppDriver.tearDownGlide();
    }
}
