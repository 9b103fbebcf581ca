/*
 * Robolectric tests of the APayment family of static entry points, run against the stub core that
 * h loads by class name. Every assertion reflects that stub: billing fails with code 1, paid state
 * is only what setPaid stored, and lifecycle and statistic calls are logged under the tags Core
 * and Statistic. The tests read those lines back through ShadowLog and compare them in order.
 * APayment.isInit is static state shared by all tests: init runs onInit and waits for it only
 * while the flag is false, so a test that clears it is followed by a fresh initialisation.
 */
package com.belsanex.android.ahelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.a.a.l.h;
import com.belsanex.a.a.p.IAPayment;
import com.belsanex.a.a.p.IPaymentResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric supplies the Application, the built Activity and the ShadowLog records the tests
 * read.
 */
@RunWith(RobolectricTestRunner.class)
public class AHelperTest
{
  /**
   * Set before each test to the Robolectric application.
   */
  private Context context;

  /** Records what a payment's listener is told, and on which thread. */
  static class Result implements IPaymentResultListener
  {
    /**
     * Counted down on the first callback only, so await returns after the first result and ignores
     * any later one.
     */
    final CountDownLatch told = new CountDownLatch(1);
    int code;
    String message;
    /**
     * Kept so a test can check that the callback did not run on the test's own thread.
     */
    Thread thread;

    public void onPaymentResult(int code, String message)
    {
      this.code = code;
      this.message = message;
      this.thread = Thread.currentThread();
      told.countDown();
    }

    /**
     * Waits at most 10 seconds and fails the test if the listener was never told; it returns this
     * so a call such as first.await().message can chain.
     */
    Result await() throws InterruptedException
    {
      assertTrue("listener told", told.await(10, TimeUnit.SECONDS));
      return this;
    }
  }

  /**
   * The tests expect isInit may only become true after onInit returns, so this polls every 10 ms,
   * 1000 times at most, and fails after about 10 seconds.
   */
  static void awaitInit() throws InterruptedException
  {
    for (int i = 0; i < 1000 && !APayment.isInit; i++) {
      Thread.sleep(10);
    }
    assertTrue("APayment.isInit", APayment.isInit);
  }

  /**
   * Only the message text of each line under one tag, in logged order; the exact counts and the
   * empty check below rely on it holding this test's lines alone.
   */
  static List<String> log(String tag)
  {
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      lines.add(item.msg);
    }
    return lines;
  }

  @Before
  public void init() throws InterruptedException
  {
    context = RuntimeEnvironment.getApplication();
    // Initialises only when no earlier test has done so or a test has cleared the flag.
    if (!APayment.isInit) {
      APayment.onInit(context);
      awaitInit();
    }
  }

  @Test
  public void startHandsOverTheActivityAndInitsTheCore() throws Exception
  {
    // A new process: no loader yet, and the first activity comes before onInit.
    Field loader = h.class.getDeclaredField("instance");
    // Nulling h's private singleton makes the next h.a create a new loader whose core is still
    // null, as in a fresh process.
    loader.setAccessible(true);
    loader.set(null, null);
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    // Cleared so that awaitInit waits for this onInit and not an earlier one.
    APayment.isInit = false;
    APayment.onFirstActivityCreate(activity, null, activity);
    APayment.onInit(activity);
    awaitInit();
    // The stub logs the activity's local class name, then the package name, so this also checks
    // that the activity hand-over came first.
    assertEquals(Arrays.asList("onFirstActivityCreate " + activity.getLocalClassName(),
        "onInit " + context.getPackageName()), log("Core"));

    // These calls only have to get through without throwing; APaymentUnity.onInit must set isInit
    // again for awaitInit to pass.
    APayment.isInit = false;
    APaymentLogin.onFirstActivityCreate(activity, null, activity);
    APaymentUnity.onFirstActivityCreate(activity, null, activity);
    APaymentUnity.onInit(activity);
    awaitInit();
  }

  @Test
  public void payTellsTheListenerThatBillingFailed() throws InterruptedException
  {
    Result result = new Result();
    APayment.pay(context, "gold_100", result, null, null);
    result.await();
    // Code 1 is the stub's PAY_FAILED, and its message names the product, here gold_100.
    assertEquals(1, result.code);
    assertTrue(result.message, result.message.contains("gold_100"));
  }

  @Test
  public void paidStateIsWhatSetPaidRecorded()
  {
    // Nothing was stored for level_pack, so it starts unpaid; each later answer is the last value
    // setPaid wrote.
    assertFalse(APayment.isPaid(context, "level_pack"));
    APayment.setPaid(context, "level_pack", true);
    assertTrue(APayment.isPaid(context, "level_pack"));
    APayment.setPaid(context, "level_pack", false);
    assertFalse(APayment.isPaid(context, "level_pack"));
  }

  @Test
  public void coMakesTheCoreObjectForItsIidAndNullForAnUnknownOne()
  {
    assertTrue(APayment.co(context, APayment.IID_Payment) instanceof IAPayment);
    // 42 matches none of the stub's IIDs, so newObject gives null.
    assertNull(APayment.co(context, 42L));
  }

  @Test
  public void exitReachesTheCore()
  {
    APayment.onExit(context);
    APaymentUnity.onExit(context);
    // Two onExit lines show that both entry points reach the same core.
    assertEquals(2, log("Core").stream().filter(l -> l.startsWith("onExit")).count());
  }

  @Test
  public void lastErrorIsTheFailedPayment()
  {
    APayment.pay(context, "gems_5", new Result(), null, null);
    // No await is needed here because the stub stores the last error before it tells the listener.
    assertTrue(APayLastError.getLastError(context).contains("gems_5"));
    assertEquals(1, APayLastError.getLastErrorCode(context));
  }

  @Test
  public void extendedCallHandsBackTheBytes()
  {
    byte[] sent = { 1, 2, 3, 42 };
    // The stub hands back the same array, so its contents match.
    assertArrayEquals(sent, APaymentExtended.call(context, sent));
  }

  @Test
  public void loginGivesTheSameNonZeroUserIdThatUnitySees()
  {
    long id = APaymentLogin.login(context);
    // The stub redraws until the id is non-zero, and Unity reads the same stored id.
    assertNotEquals(0L, id);
    assertEquals(id, APaymentUnity.getUserId(context));
  }

  @Test
  public void thirdPartyPayTakesTheRequestThroughBothOverloads() throws InterruptedException
  {
    Result first = new Result();
    assertTrue(APaymentThird.pay(context, "coins", first, null));
    assertTrue(first.await().message.contains("coins"));
    Result second = new Result();
    assertTrue(APaymentThird.pay(context, "skins", "season", second, null));
    assertTrue(second.await().message.contains("skins"));
    // An empty product id returns false before the stub calls fail, so this listener is never told
    // and is not awaited.
    assertFalse(APaymentThird.pay(context, "", new Result(), null));
  }

  @Test
  public void unityOrderStateFollowsPayAndSetPaid()
  {
    APaymentUnity.pay(context, "sword", "order-7", "Sword", "0.99", "");
    // The stub's order states are "0" for none, "1" for paid and "2" for failed, so order-7 is "2"
    // after the failing pay and "1" after setPaid(true).
    assertEquals("2", APaymentUnity.getPayingResult(context, "order-7"));
    assertFalse(APaymentUnity.isPaid(context, "order-7"));
    APaymentUnity.setPaid(context, "order-7", true);
    assertTrue(APaymentUnity.isPaid(context, "order-7"));
    assertEquals("1", APaymentUnity.getPayingResult(context, "order-7"));
  }

  @Test
  public void everyStatisticCallReachesTheService()
  {
    String app = context.getPackageName();
    AStatistic.onInit(context);
    AStatistic.onEnterScene(context, "menu");
    AStatistic.onLeaveScene(context, "menu");
    AStatistic.onLeaveSceneWithDuration(context, "menu", 12L);
    AStatistic.onPushScene(context, "shop");
    AStatistic.onPopScene(context, "shop");
    AStatistic.onPopSceneWithDuration(context, "shop", 34L);
    AStatistic.onEvent(context, "click", "buy");
    AStatistic.onEventWithDuration(context, "load", "level1", 56L);
    AStatistic.onBeginEvent(context, "fight", "boss");
    AStatistic.onEndEvent(context, "fight", "boss");
    AStatistic.onPause(context);
    AStatistic.onResume(context);
    AStatistic.onError(context, new IllegalStateException("broken save"));
    AStatistic.onExit(context);
    // Each line is the call name and its arguments joined by spaces, so a duration of 12 appears
    // as the text 12, onError shows the exception's message, and the lifecycle calls show the
    // package name.
    assertEquals(Arrays.asList("onInit " + app, "onEnterScene menu", "onLeaveScene menu",
        "onLeaveSceneWithDuration menu 12", "onPushScene shop", "onPopScene shop",
        "onPopSceneWithDuration shop 34", "onEvent click buy", "onEventWithDuration load level1 56",
        "onBeginEvent fight boss", "onEndEvent fight boss", "onPause " + app, "onResume " + app,
        "onError broken save", "onExit " + app), log("Statistic"));
    // The expected value comes from statistic.properties; a missing key would give an empty
    // string.
    assertEquals("local", AStatistic.getProperty(context, "channel"));
  }

  @Test
  public void beforeInitPayTellsTheListenerOnItsOwnThreadAndNothingReachesTheCore() throws InterruptedException
  {
    // The product is marked paid while the core is still reachable, so the isPaid false below
    // shows the facade no longer answers from the core.
    APayment.setPaid(context, "bought", true);
    APayment.isInit = false;
    Result result = new Result();
    APayment.pay(context, "gold_100", result, null, null);
    result.await();
    assertEquals(b.NOT_INIT, result.code);
    // The expected NOT_INIT comes through b, which the test expects to run on a thread other than
    // its own.
    assertNotSame(Thread.currentThread(), result.thread);
    assertFalse(APayment.isPaid(context, "bought"));
    assertNull(APayment.co(context, APayment.IID_Payment));
    APayment.onExit(context);
    assertTrue(log("Core").isEmpty());
    // The test expects the first line APayment logs in this state to be an error.
    assertEquals(Log.ERROR, ShadowLog.getLogsForTag("APayment").get(0).type);
  }
}
