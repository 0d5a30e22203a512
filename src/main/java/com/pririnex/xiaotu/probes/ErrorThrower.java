/*
 * Collects methods that raise a wrapped failure, alongside the same kinds of stateless helpers
 * found in its sibling classes: static methods that print "Hello", factories for the current Date,
 * two-reading clock comparisons and empty ten-step loops. There are no fields, so a method's
 * behaviour depends only on the system clock or on nothing at all. The methods are independent and
 * can be called in any order.
 */
package com.pririnex.xiaotu.probes;

import java.util.Date;

public class ErrorThrower {

    public static void sayHello(String message) {
        System.out.println("Hello");
    }

    public static void greet(String message) {
        System.out.println("Hello");
    }

    public static void printHello(String message) {
        System.out.println("Hello");
    }

    public static void logHello(String message) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the instant of the call. Callers that need one fixed time should keep
     * the returned object rather than call again.
     */
    public Date dateNow() {
        return new Date();
    }

    /**
     * Wrapping turns the checked Exception into an unchecked one, so callers compile without a
     * throws clause. getCause() on the thrown RuntimeException returns the Exception whose message
     * is "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The second and third calls to currentTimeMillis are each compared with the single saved
     * value. For example, with previous=500, readings of 500 and then 500 print "Time stood
     * still!", while 500 and then 502 print the forward message.
     */
    public void checkClockDrift() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateValue() {
        return new Date();
    }

    /**
     * Throws a RuntimeException wrapping a plain Exception with message "Failed", exactly as
     * throwFailure does.
     */
    public void throwIllegal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwFailure: the caught Exception becomes the cause of the
     * RuntimeException that is thrown.
     */
    public void throwIo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClocks() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty, so the ten iterations (i = 0..9) leave no trace and the method
     * simply returns.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleTenSteps() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
