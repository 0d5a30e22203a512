/*
 * Provides stateless helpers with no fields, grouped by kind: static methods printing "Hello" to
 * standard output, methods returning a new Date for the current time, methods that always throw a
 * wrapped exception, clock comparisons that print one of three messages, and ten-step loops with
 * empty bodies. No method reads or changes state used by another, and none calls another, so there
 * is no required call order.
 */
package com.pririnex.xiaotu.probes;

import java.util.Date;

public class LoopWorker {

    public static void sayHello(String message) {
        System.out.println("Hello");
    }

    public static void greet(String message) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the moment of the call, so repeated calls can give different times.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * The try always throws, so control always enters the catch. There the checked Exception
     * becomes the cause of the RuntimeException, which lets callers skip declaring throws.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 without a loop body; the method returns with nothing changed.
     */
    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello(String message) {
        System.out.println("Hello");
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The saved time is compared with two further clock readings taken one per condition. For
     * example, previous=300 followed by readings of 299 would print "Time travelling, woo hoo!",
     * whereas readings of 300 and 300 print "Time stood still!".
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

    public static void announceHello(String message) {
        System.out.println("Hello");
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

    /**
     * Writes the fixed text "Hello" and a newline to System.out, the same output as the other
     * static printers here.
     */
    public static void displayHello(String message) {
        System.out.println("Hello");
    }

    public void cycleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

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

    public static void printGreeting(String message) {
        System.out.println("Hello");
    }

    public static void sayGreeting(String message) {
        System.out.println("Hello");
    }

    public void loopTenMore() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
