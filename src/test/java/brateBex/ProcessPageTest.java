/*
 * Exercises rdProcess.aspx against a server whose settings send mail to an in-process GreenMail
 * SMTP server, so error mails for scheduler calls can be read back. The SMTP server starts first,
 * and the settings string is then built from its port. One TestServer is shared by most tests,
 * while tests needing other settings open their own and close it. Mail tests purge all mailboxes
 * first because the SMTP server is shared across tests.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** rdProcess.aspx as the scheduler and the browser call it; the licence check is in force. */
class ProcessPageTest {
    static GreenMail smtp;
    private static TestServer server;

    /**
     * Builds the settings definition with the given error address, taking the SMTP port from the
     * running GreenMail server, so it must be called after smtp.start().
     */
    static String settings(String schedulerErrorEmail) {
        return "<Setting><Constants SchedulerErrorEmail=\"" + schedulerErrorEmail + "\" goSharePermissionEnable=\"True\"/>"
                + "<Email SmtpServer=\"127.0.0.1\" SmtpPort=\"" + smtp.getSmtp().getPort() + "\"/></Setting>";
    }

    @BeforeAll
    static void start() throws Exception {
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        server = new TestServer().with("_Definitions/_Settings.lgx", settings("ops@example.com"))
                .with("_Definitions/_Processes/P1.lgx", "<Process><Task ID=\"T1\"/></Process>");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
        smtp.stop();
    }

    @Test
    void aRequestWithoutAProcessSaysSo() throws Exception {
        // Missing parameters are reported in order: first rdProcess, then, once rdProcess is
        // given, rdTaskID.
        String body = server.get("rdProcess.aspx").body();
        assertTrue(body.contains("The rdProcess request parameter was not supplied, or is empty."), body);
        body = server.get("rdProcess.aspx?rdProcess=P1").body();
        assertTrue(body.contains("The rdTaskID request parameter was not supplied, or is empty."), body);
    }

    @Test
    void aSchedulerCallGetsTheRefusalAndMailsIt() throws Exception {
        smtp.purgeEmailFromAllMailboxes();
        // rdCaller=rdScheduler marks the call as coming from the scheduler; the licence refusal
        // must appear in place of the rdScheduler=OK reply and be mailed to the
        // SchedulerErrorEmail address.
        String body = server.get("rdProcess.aspx?rdProcess=P1&rdTaskID=T1&rdCaller=rdScheduler").body();
        assertTrue(body.contains("Not licensed: Process definitions"), body);
        assertFalse(body.contains("rdScheduler=OK"), body);
        // Waits up to 5000 ms for one message to arrive.
        assertTrue(smtp.waitForIncomingEmail(5000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("ops@example.com", mail.getAllRecipients()[0].toString());
        assertEquals("A scheduled task failed", mail.getSubject());
        String text = GreenMailUtil.getBody(mail);
        assertTrue(text.contains("A scheduled task failed.") && text.contains("Not licensed: Process definitions"), text);
    }

    @Test
    void anErrorMailWithoutAFromAddressComesFromTheFirstGivenAddress() throws Exception {
        smtp.purgeEmailFromAllMailboxes();
        try (TestServer other = new TestServer().with("_Definitions/_Settings.lgx", settings("; ops@example.com"))
                .with("_Definitions/_Processes/P1.lgx", "<Process><Task ID=\"T1\"/></Process>")) {
            String body = other.get("rdProcess.aspx?rdProcess=P1&rdTaskID=T1&rdCaller=rdScheduler").body();
            assertTrue(smtp.waitForIncomingEmail(5000, 1), body);
            assertEquals("ops@example.com", smtp.getReceivedMessages()[0].getFrom()[0].toString());
        }
    }

    @Test
    void anInvalidErrorAddressIsReportedInsteadOfMailed() throws Exception {
        try (TestServer other = new TestServer().with("_Definitions/_Settings.lgx", settings("not-an-address"))) {
            String body = other.get("rdProcess.aspx?rdProcess=P1&rdTaskID=T1&rdCaller=rdScheduler").body();
            // With an address that fails validation, the send failure text is expected in the
            // response body.
            assertTrue(body.contains("Failed to send error message email, Error: not-an-address isn't a valid email address."), body);
        }
    }

    @Test
    void aPostedActionShowsTheWaitPageWithTheFormFields() throws Exception {
        // The WaitPage caption is escaped in the posted XML and must come back still escaped in
        // the page title.
        String action = "<a><Action Process=\"P1\" TaskID=\"T1\"><WaitPage Caption=\"Busy &lt;now&gt;\"/></Action></a>";
        // The action is form-encoded into rdProcessAction; the extra region field must be echoed
        // back as a hidden input, alongside rdNoShowWait=True.
        HttpResponse<String> response = server.post("rdProcess.aspx", "rdProcessAction=" + URLEncoder.encode(action, StandardCharsets.UTF_8) + "&region=East");
        String html = response.body();
        assertTrue(html.contains("<title>Busy &lt;now&gt;</title>"), html);
        assertTrue(html.contains("<INPUT TYPE=\"HIDDEN\" NAME=\"region\" VALUE=\"East\"></INPUT>"), html);
        assertTrue(html.contains("<INPUT TYPE=\"HIDDEN\" NAME=\"rdNoShowWait\" VALUE=\"True\"></INPUT>"), html);
        assertTrue(html.contains("href=\"rdTemplate/rdWait.css\"") && html.contains("action=\"/rdProcess.aspx"), html);
    }

    @Test
    void aSharedBookmarkLosesTheScheduleOfAnInteractiveUser() throws Exception {
        // Adds a bookmark collection in which bob, the run-as user, owns the schedule but has only
        // Interactive permission; the file stays on the shared server after this test.
        server.with("rdBookmarks/team.xml", "<rdBookmarks><Bookmark BookmarkID=\"7\"><Schedule ScheduleOwner=\"bob\"/>"
                + "<SharedWith BookmarkUserName=\"bob\" BookmarkPermission=\"Interactive\"/></Bookmark></rdBookmarks>");
        server.get("rdPage.aspx"); // a page request puts the settings' constants in the application
        String body = server.get("rdProcess.aspx?rdProcess=P1&rdTaskID=T1&rdCaller=rdScheduler&rdRunAs=bob"
                + "&rdBookmarkUserName=ann&rdBookmarkID=7&rdBookmarkCollection=team").body();
        // The reply asks the scheduler to delete the schedule, and the saved collection must have
        // lost the Schedule element while keeping the sharing entry.
        assertEquals("rdNeedDelScheduler=True", body);
        String saved = new String(Files.readAllBytes(server.file("rdBookmarks/team.xml")), StandardCharsets.UTF_8);
        assertFalse(saved.contains("Schedule"), saved);
        assertTrue(saved.contains("<SharedWith"), saved);
    }
}
