/*
 * Drives the hsvip payment-notification endpoint through MockMvc against the full Spring context,
 * then checks what lands in channel_mr_record, monthly_relation and Redis. Each test seeds a
 * channel_req_record row for a fresh pay ID and posts XML notifications built by xml(). It expects
 * "ok", or HTTP 500 with "fail" when the body cannot be parsed or the MR write throws. The
 * database and a Redis server at Jedis's default host and port must be reachable.
 */
package com.mellario.payment.access.common.hs.video.action.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.mellario.payment.access.common.api.service.IMrTransaction;
import com.mellario.payment.access.common.hs.video.service.sync.HsVedioAccessReqService;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import redis.clients.jedis.Jedis;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public class HsVedioNotifyActionTest {

    @Resource
    private WebApplicationContext context;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Resource
    private HsVedioAccessReqService hsVedioAccessReqService;

    private MockMvc mockMvc;

    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own pay ID and
     * rows do not collide across tests or runs.
     */
    private final String payId = UUID.randomUUID().toString();

    /**
     * The first 15 characters of the UUID text serve as the IMSI, later expected as user_id and as
     * the Redis hash key.
     */
    private final String imsi = payId.substring(0, 15);

    @Before
    public void setUp() {
        mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
        // A positional insert with no column list, so it follows the table's column order;
        // "SPCODE" is the value later read back as the Redis hash field.
        jdbcTemplate.update("insert into channel_req_record values (?, ?, 'FC', 'SPCODE', '3')", payId, imsi);
    }

    private void notify(String body) throws Exception {
        // Every accepted notification must be answered with the body "ok", whatever its status.
        mockMvc.perform(post("/zf/hsvip/notify.do").content(body)).andExpect(content().string("ok"));
    }

    private void notifyFails(String body) throws Exception {
        // Malformed bodies and processing errors must surface as HTTP 500 with the body "fail",
        // never as "ok".
        mockMvc.perform(post("/zf/hsvip/notify.do").content(body))
            .andExpect(status().isInternalServerError()).andExpect(content().string("fail"));
    }

    /**
     * Builds a notification with price fixed at "0.29" and message at "m", which the assertions
     * below rely on.
     */
    private String xml(String payId, String status, String phone, String url) {
        return "<request><trans_id>T</trans_id><cpparam>" + payId + "</cpparam><status>" + status
               + "</status><message>m</message><price>0.29</price><phone_number>" + phone
               + "</phone_number><video_play_url>" + url + "</video_play_url></request>";
    }

    private int count(String table, String payId) {
        // The table name is concatenated into the SQL, so only literal names are passed in.
        return jdbcTemplate.queryForObject("select count(*) from " + table + " where notify_pay_id = ?", Integer.class, payId);
    }

    @Test
    public void successSavesMrRelationAndCacheThenUpdates() throws Exception {
        // Status "0" with an empty phone number is the success case; the relation is then keyed by
        // the IMSI from the seeded request record.
        notify(xml(payId, "0", "", "http://play/1"));
        Map<String, Object> mr = jdbcTemplate.queryForMap("select * from channel_mr_record where notify_pay_id = ?", payId);
        assertEquals("0", mr.get("status"));
        // The price "0.29" is stored as 29, that is, multiplied by 100.
        assertEquals(29, mr.get("charge_price"));
        assertEquals("http://play/1", mr.get("extra_a"));
        Map<String, Object> relation = jdbcTemplate.queryForMap("select * from monthly_relation where notify_pay_id = ?", payId);
        assertEquals(imsi, relation.get("user_id"));
        // server_name comes from the request path segment hsvip, not from the XML.
        assertEquals("hsvip", relation.get("server_name"));
        // A Jedis built with no arguments connects to localhost on port 6379.
        try (Jedis jedis = new Jedis()) {
            String cached = jedis.hget(imsi, "SPCODE");
            // The hash is keyed by IMSI with the seeded "SPCODE" as its field, and the stored
            // value must contain both the IMSI and 2999.
            assertTrue(cached, cached.contains(imsi) && cached.contains("2999"));
        }

        // A repeat notification for the same pay ID adds another MR row but must update the user's
        // relation rather than add a second one.
        notify(xml(payId, "0", "", "http://play/2"));
        assertEquals(2, count("channel_mr_record", payId));
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from monthly_relation where user_id = ?", Integer.class, imsi).intValue());
    }

    @Test
    public void failureUnknownPayIdAndBadBodySaveNoRelation() throws Exception {
        // A failure status stores "status:message", here "1:m", in err_msg and creates no
        // relation.
        notify(xml(payId, "1", "13800000000", ""));
        assertEquals("1:m", jdbcTemplate.queryForObject("select err_msg from channel_mr_record where notify_pay_id = ?", String.class, payId));
        String unknown = UUID.randomUUID().toString();
        // A pay ID with no request record is still logged in channel_mr_record but gets no
        // relation, even with status "0".
        notify(xml(unknown, "0", "13800000000", "http://play/1"));
        assertEquals(1, count("channel_mr_record", unknown));
        assertEquals(0, count("monthly_relation", payId) + count("monthly_relation", unknown));

        // Counts the whole table, since an unparseable body has no pay ID to filter by.
        int before = jdbcTemplate.queryForObject("select count(*) from channel_mr_record", Integer.class);
        // A body that is not XML is refused before anything is recorded.
        notifyFails("not xml");
        assertEquals(before, jdbcTemplate.queryForObject("select count(*) from channel_mr_record", Integer.class).intValue());
    }

    @Test
    public void databaseFailureIsNotAnsweredOk() throws Exception {
        // The service bean lives in a context that later tests reuse, so the real collaborator is
        // saved here and put back in finally.
        Object mrTransaction = ReflectionTestUtils.getField(hsVedioAccessReqService, "iMrTransaction");
        // A lambda that throws as if the database were down, set into the private field by
        // reflection.
        ReflectionTestUtils.setField(hsVedioAccessReqService, "iMrTransaction", (IMrTransaction) (record, channel) -> {
            throw new IllegalStateException("database unavailable");
        });
        try {
            // The endpoint must not answer "ok" when the record could not be written.
            notifyFails(xml(payId, "0", "", "http://play/1"));
        } finally {
            ReflectionTestUtils.setField(hsVedioAccessReqService, "iMrTransaction", mrTransaction);
        }
    }
}
