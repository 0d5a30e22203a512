/*
 * Supplies stateless helpers with no fields. Several static methods write the fixed line "Hello"
 * to standard output. Instance methods return the current time as a new Date, compare two clock
 * readings and print one of three messages, throw a wrapped exception, or spin an empty ten-step
 * loop. The methods neither share data nor call each other, so callers can use them in any order
 * and from any instance.
 */
package com.pririnex.xiaotu.probes;

import java.util.Date;

public class GreetingPrinter {

    /**
     * Writes "Hello" followed by a line separator to System.out.
     */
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

    public static void announceHello(String message) {
        System.out.println("Hello");
    }

    public static void showHello(String message) {
        System.out.println("Hello");
    }

    /**
     * Only previous is stored; each test reads the clock afresh. With previous=2000, a first
     * reading of 2001 fails the "less than" test and a second reading of 2001 fails the "equals"
     * test, so "Ok, time still moving forward" prints. The "Time travelling" message prints only
     * if a reading is below 2000.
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
     * Each call constructs a new Date set to the current millisecond, independent of any earlier
     * result.
     */
    public Date dateNow() {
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

    public Date todayDate() {
        return new Date();
    }

    public Date dateSnapshot() {
        return new Date();
    }

    public Date createDate() {
        return new Date();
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

    /**
     * Runs the same saved-then-reread clock comparison as checkClockDrift and prints exactly one
     * of the three messages.
     */
    public void testClockOrder() {
        final long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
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
     * Because the try always throws, execution always reaches the catch, and the method ends with
     * a RuntimeException whose cause is the Exception with message "Failed".
     */
    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates i = 0 to 9 with an empty body and then returns, leaving no state changed.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTenMore() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
