package com.quavanor.app.activity.customer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavanor.app.manager.UserManager;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.mobile.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.shell.AppEndpoints;

import static com.quavanor.app.ShellScreens.caller;
import static com.quavanor.app.ShellScreens.next;
import static com.quavanor.app.ShellScreens.send;
import static com.quavanor.app.ShellScreens.signIn;
import static com.quavanor.app.ShellScreens.text;
import static com.quavanor.app.ShellScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older customer screens: the add/edit form opened with a CustomerVo, its contact list, and the customer picker. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddCustomerTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0).start(new AppEndpoints());
        UserManager.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser();
        signIn(server);
        send(server, "PUT", "/agents/1001/custs/13700000001", "{\"custName\":\"赵一\"}");
        send(server, "PUT", "/agents/1001/custs/13700000002", "{\"custName\":\"钱二\"}");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void editModeDeletesTheCustomer() throws Exception {
        Activity from = caller();
        Act_addCustomer.startWithCustomer(from, new CustomerVo("赵一", "13700000001"), 121, null);
        Act_addCustomer screen = next(from, Act_addCustomer.class);
        assertEquals("编辑客户", text(screen, R.id.tvTitle));
        waitFor(() -> !screen.findViewById(R.id.et_CustomerPhone).isEnabled());
        screen.findViewById(R.id.iv_delete).performClick();
        waitFor(screen::isFinishing);
        assertEquals("删除客户成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactListFillsTheNewCustomer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CALL_LOG);
        Activity from = caller();
        Act_addCustomer.startFrom(from, 1, 7);
        Act_addCustomer screen = next(from, Act_addCustomer.class);
        assertEquals("添加客户", text(screen, R.id.tvTitle));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_delete).getVisibility());

        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Act_addCustomerByPhone picker = next(screen, Act_addCustomerByPhone.class);
        ListView contacts = (ListView) picker.getSupportFragmentManager().findFragmentById(R.id.tab2).getView().findViewById(android.R.id.list);
        contacts.performItemClick(contacts.getAdapter().getView(0, null, contacts), 0, 0);
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("13900000003", picked.getStringExtra("phone"));

        shadowOf(screen).receiveResult(new Intent(screen, Act_addCustomerByPhone.class), Activity.RESULT_OK, picked);
        assertEquals("孙三", text(screen, R.id.et_CustomerName));
    }

    @Test
    public void pickerLeavesOutThePassedPhone() throws Exception {
        Activity from = caller();
        Act_baobeiCustomer.startWithPhone(from, 3, Act_baobeiCustomer.TYPE_PHONE, "13700000001");
        Act_baobeiCustomer screen = next(from, Act_baobeiCustomer.class);
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        waitFor(() -> list.getCount() > 0);
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("钱二", shadowOf(screen).getResultIntent().getStringExtra("name"));
        assertEquals(Act_baobeiCustomer.TYPE_PHONE, shadowOf(screen).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void callLogTabReturnsTheTappedCall() {
        Robolectric.setupContentProvider(PhoneBook.class, CallLog.AUTHORITY);
        Act_addCustomerByPhone picker = Robolectric.buildActivity(Act_addCustomerByPhone.class).setup().get();
        ListView calls = (ListView) picker.getSupportFragmentManager().findFragmentById(R.id.tab1).getView().findViewById(android.R.id.list);
        View row = calls.getAdapter().getView(0, null, calls);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        calls.performItemClick(row, 0, 0);
        assertEquals("13900000004", shadowOf(picker).getResultIntent().getStringExtra("phone"));
    }

    /** The phone's contacts (孙三) and call log (a call from 李四). */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id", "display_name", "data1", "name", "number", "date", "type"});
            c.addRow(new Object[] {1, "孙三", "13900000003", "李四", "13900000004", System.currentTimeMillis(), CallLog.Calls.INCOMING_TYPE});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
