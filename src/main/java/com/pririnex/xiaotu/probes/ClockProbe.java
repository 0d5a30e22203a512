/*
 * Groups independent helpers that share no fields. There are static methods that print "Hello" to
 * standard output, methods that return a new Date for the current time, methods that compare two
 * clock readings and print which way time moved, methods that always throw a wrapped exception,
 * and methods that run an empty ten-step loop. No method calls another, so they can be used in any
 * order.
 */
package com.pririnex.xiaotu.probes;

import java.util.Date;

public class ClockProbe {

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
     * previous is read once, but each condition calls currentTimeMillis again, so the two tests
     * can see different times. For example, with previous=1000, the first test reads 1000 (not
     * less) and the second reads 1001 (not equal), so the forward message prints.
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

    /**
     * Each call allocates a new Date holding the current millisecond time, so two calls in a row
     * can return different values.
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * The try block cannot finish normally, so the catch always runs. Callers therefore always get
     * an unchecked RuntimeException whose cause is the Exception with message "Failed", and need
     * no throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date todayDate() {
        return new Date();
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

    public void failAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockOrder() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date timestampNow() {
        return new Date();
    }

    public Date dateSnapshot() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }

    public void failWithRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with no loop body and returns without changing any state.
     */
    public void loopTenTimes() {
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
}
