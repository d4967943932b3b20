/*
 * Runs a task through rdTask inside a real HTTP request and checks both the mail it sends and the
 * redirect it answers with. A second test calls ActionProcessor's subSplitDeleteTask by reflection
 * to check how comma-separated request variables become DeleteTask procedures. The servlet binds
 * HttpContext around each task run, and both XML texts are parsed anew on every request.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import clr.compiler.ITypeable;
import system.ObjectRefWrapper;
import system.Threading.ThreadAbortException;
import system.Web.HttpContext;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Behind the licence check: what ActionProcessor does with a task once the check has passed. */
class rdTaskTest {
    private static XmlDocument xml(String text) {
        XmlDocument doc = new XmlDocument();
        doc.LoadXml(text);
        return doc;
    }

    /** Runs the task T1 of the process it is given, in a request, as ActionProcessor runs it. */
    static class TaskServlet extends HttpServlet {
        /**
         * Both are held as text and parsed per request: the process supplies Task T1, which is
         * run, and the settings supply the document element that goes to Run.
         */
        private final String process;
        private final String settings;

        TaskServlet(String process, String settings) {
            this.process = process;
            this.settings = settings;
        }

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            // Bound before the task runs, so that its code can reach this request and response
            // through HttpContext.
            HttpContext.bind(request, response, getServletContext());
            try {
                rdDebug dbug = new rdDebug();
                rdState st = new rdState(dbug);
                XmlElement task = (XmlElement) xml(process).SelectSingleNode("//*/Task[@ID='T1']");
                // The Year=2020 set here comes back as the last query parameter of the first
                // test's redirect.
                XmlDocument params = xml("<ProcessParams Year=\"2020\"/>");
                new rdTask(dbug, st).Run(new ObjectRefWrapper(task), new ObjectRefWrapper(xml(settings).get_DocumentElement()), params.get_DocumentElement());
                // Reached only if Run returns; a redirect ends the request through the
                // ThreadAbortException caught below.
                response.getWriter().write("no response");
            } catch (ThreadAbortException e) {
                // Response.End
            } finally {
                // Placed in finally so the binding is cleared even when Run throws.
                HttpContext.unbind();
            }
        }
    }

    @Test
    void aTaskSendsItsMailThenRedirects() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        // EmailBody and LinkParams both use @Request.who~, which is filled from the who=Ann query
        // parameter.
        String process = "<Process><Task ID=\"T1\">"
                + "<Procedure ID=\"mail\" Type=\"SendMail\" ToEmailAddress=\"ann@example.com;bob@example.com\" FromEmailAddress=\"app@example.com\""
                + " EmailSubject=\"Report ready\" EmailBody=\"Hello @Request.who~\"/>"
                + "<Response><Target Type=\"Report\" Report=\"Sales\" RequestForwarding=\"True\"/><LinkParams Region=\"@Request.who~\"/></Response>"
                + "<Procedure ID=\"after\" Type=\"SendMail\"/></Task></Process>";
        // Built after smtp.start(), since only then does getPort give the free port chosen for
        // port 0.
        String settings = "<Setting><Email SmtpServer=\"127.0.0.1\" SmtpPort=\"" + smtp.getSmtp().getPort() + "\"/></Setting>";
        try (TestServer server = new TestServer().servlet("/task", new TaskServlet(process, settings))) {
            HttpResponse<String> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(server.uri("task?who=Ann")).build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(302, response.statusCode());
            // The 302 carries rdReport from the target, then Region from LinkParams with Ann
            // filled in, then Year from the process parameters.
            assertEquals(server.uri("rdPage.aspx?rdReport=Sales&Region=Ann&Year=2020"), URI.create(response.headers().firstValue("Location").get()));
            // Waits up to 5000 ms for two messages, as many as there are addresses in the
            // semicolon-separated ToEmailAddress.
            assertTrue(smtp.waitForIncomingEmail(5000, 2));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("Report ready", mail.getSubject());
            assertEquals("app@example.com", mail.getFrom()[0].toString());
            assertEquals("Hello Ann", GreenMailUtil.getBody(mail));
        } finally {
            smtp.stop();
        }
    }

    @Test
    void removingScheduledTasksMakesOneDeleteTaskPerTaskID() throws Exception {
        // The task starts with one DeleteTask procedure; after the split it holds exactly two, one
        // for each TaskID item.
        XmlDocument process = xml("<Process><Task ID=\"RemoveScheduledTask\"><Procedure ID=\"DeleteTask\" Type=\"RemoveScheduledTask\"/></Task></Process>");
        XmlElement task = (XmlElement) process.SelectSingleNode("//Task");
        rdState st = new rdState(new rdDebug());
        // Item i of each comma list goes to procedure i: a with ann, c1 and 1, then b with bob, c2
        // and 2.
        st.SetRequestVar("TaskID", "a,b");
        st.SetRequestVar("rdBookmarkUserName", "ann,bob");
        st.SetRequestVar("rdBookmarkCollection", "c1,c2");
        st.SetRequestVar("rdBookmarkID", "1,2");
        // The method is found by its exact parameter types and called with access checks turned
        // off.
        Method split = ActionProcessor.class.getDeclaredMethod("subSplitDeleteTask", XmlElement.class, rdState.class);
        split.setAccessible(true);
        split.invoke(new ActionProcessor((ITypeable) null), task, st);
        StringBuilder found = new StringBuilder();
        for (XmlNode node : task.SelectNodes("Procedure[@ID='DeleteTask']")) {
            XmlElement procedure = (XmlElement) node;
            found.append(procedure.GetAttribute("SchedulerTaskID")).append(procedure.GetAttribute("BookmarkUserName"))
                    .append(procedure.GetAttribute("BookmarkCollection")).append(procedure.GetAttribute("BookmarkID")).append(';');
        }
        assertEquals("aannc11;bbobc22;", found.toString());

        // A single TaskID, while the bookmark lists still hold two items each, leaves the task at
        // two procedures.
        st.SetRequestVar("TaskID", "single");
        split.invoke(new ActionProcessor((ITypeable) null), task, st);
        assertEquals(2, task.SelectNodes("Procedure").get_Count());
    }
}
