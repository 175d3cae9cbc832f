package com.quavanor.fdd_renting.logic.book;

import static org.junit.Assert.assertEquals;

import com.quavanor.fdd_renting.RentStandIn;
import com.quavanor.nh.ddxf.center.GuideAppointmentRequest;
import com.quavanor.nh.ddxf.center.GuideDetailResponse;
import com.quavanor.nh.ddxf.center.SignConfirmApplyRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Booking a viewing (RentHouseBookActivity) and asking to sign after it (BookDetailActivity) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private RentStandIn rent;
    private BookPresent book;
    private BookDetailPresenter detail;
    /** A house of the city to let (the catalogue's first). */
    private long item;

    @Before
    public void setUp() throws Exception {
        rent = new RentStandIn();
        item = RentStandIn.houses().stream().filter(h -> h.getIntValue("houseStatus") == 1).findFirst().get().getLongValue("itemId");
        book = new BookPresent();
        book.attachVM(rent.view(IBookContract.View.class), new BookModel());
        detail = new BookDetailPresenter();
        detail.attachVM(rent.view(IBookDetailContract.View.class), new BookModel());
    }

    private GuideAppointmentRequest request(String mobile) {
        GuideAppointmentRequest request = new GuideAppointmentRequest();
        request.setHouseItemId(item);
        request.setName("张三");
        request.setMobile(mobile);
        request.setGender((byte) 1);
        request.setApplyWatchTime(System.currentTimeMillis() + 86400000L);
        return request;
    }

    private SignConfirmApplyRequest sign(long guideId) {
        SignConfirmApplyRequest request = new SignConfirmApplyRequest();
        request.setGuideId(guideId);
        request.setItemId(item);
        request.setRoomNum("301");
        request.setRentCash("1350");
        request.setSignDate(System.currentTimeMillis());
        return request;
    }

    @Test
    public void signingWaitsForTheConfirmedViewingAndHappensOnce() throws Exception {
        book.applyGuide(request("13800001111"));
        long guideId = (Long) rent.await("success");

        detail.getGuideDetail(guideId);
        assertEquals(Integer.valueOf(0), ((GuideDetailResponse) rent.await("successDetail")).getIfCanApplySign());
        detail.makeSureSign(sign(guideId));
        assertEquals("带看尚未确认，不能申请签约", rent.await("failMakSure"));

        RentStandIn.endpoints.confirm(guideId, ""); // the house keeper confirms
        detail.getGuideDetail(guideId);
        assertEquals(Integer.valueOf(1), ((GuideDetailResponse) rent.await("successDetail")).getIfCanApplySign());
        detail.makeSureSign(sign(guideId));
        rent.await("successMakeSure");
        detail.makeSureSign(sign(guideId));
        assertEquals("已申请签约", rent.await("failMakSure"));
    }

    @Test
    public void aWrongMobileOrASecondBookingIsRefused() throws Exception {
        book.applyGuide(request("1380000"));
        assertEquals("手机号格式不正确", rent.await("showToast"));
        book.applyGuide(request("13900002222"));
        rent.await("success");
        book.applyGuide(request("13900002222"));
        assertEquals("该客户已预约此房源", rent.await("showToast"));
    }
}
