/*
 * Run checks that the Procedure element's Type is SendMail and then hands that element, with the
 * Email child of the settings element, to subSendMail. subSendMail turns the Email element into
 * JavaMail session properties and builds a UTF-8 MimeMessage from the procedure's attributes. It
 * sends the message, with or without credentials, and notes the subject in the debug log. Any
 * failure, whether an unsupported type, a missing server or a mail error, ends as a runtime
 * exception that carries the procedure's ID.
 */
package brateBex;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import system.ObjectRefWrapper;
import system.Xml.XmlElement;

/**
 * Runs one Procedure element. Type="SendMail" sends ToEmailAddress (';' between addresses) a mail
 * from FromEmailAddress with EmailSubject and EmailBody, through the SMTP server that the Email
 * element of _Settings names (SmtpServer, SmtpPort, and SmtpUser and SmtpPassword if it needs them).
 */
public class rdProcedure extends system.Object {
    private final rdDebug dbug;
    private final rdState st;

    public rdProcedure(rdDebug dbug, rdState st) {
        this.dbug = dbug;
        this.st = st;
    }

    public void Run(ObjectRefWrapper eleProcedureRef, ObjectRefWrapper eleSettingsRef, XmlElement eleParams, int nIndex, TaskResult result) {
        XmlElement eleProcedure = (XmlElement) eleProcedureRef.getValue();
        String sType = eleProcedure.GetAttribute("Type");
        // The comparison is exact and case-sensitive, so "sendmail" is refused like any other
        // type.
        if (!sType.equals("SendMail")) {
            throw new IllegalArgumentException("The procedure type \"" + sType + "\" of " + eleProcedure.GetAttribute("ID") + " is not supported.");
        }
        // Email is looked up as a direct child of the settings element; when it is absent the null
        // is caught by the check at the top of subSendMail.
        subSendMail(eleProcedure, (XmlElement) ((XmlElement) eleSettingsRef.getValue()).SelectSingleNode("Email"));
    }

    private void subSendMail(XmlElement eleProcedure, XmlElement eleEmail) {
        if (eleEmail == null || eleEmail.GetAttribute("SmtpServer").isEmpty()) {
            throw new IllegalStateException("No SMTP server is set: _Settings needs an Email element with SmtpServer.");
        }
        Properties properties = new Properties();
        properties.put("mail.smtp.host", eleEmail.GetAttribute("SmtpServer"));
        // 25 is passed as the default when the Email element sets no SmtpPort.
        properties.put("mail.smtp.port", st.sGetAttribute(eleEmail, "SmtpPort", "25"));
        String sUser = eleEmail.GetAttribute("SmtpUser");
        // Authentication is switched on only when SmtpUser is set, which matches the choice of
        // Transport.send overload below.
        properties.put("mail.smtp.auth", Boolean.toString(!sUser.isEmpty()));
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(st.sGetAttribute(eleProcedure, "FromEmailAddress", "")));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(st.sGetAttribute(eleProcedure, "ToEmailAddress", "").replace(';', ',')));
            message.setSubject(st.sGetAttribute(eleProcedure, "EmailSubject", ""), "UTF-8");
            message.setText(st.sGetAttribute(eleProcedure, "EmailBody", ""), "UTF-8");
            if (sUser.isEmpty()) {
                Transport.send(message);
            } else {
                // The password is read only here, when a user is given; an empty SmtpPassword is
                // passed as it stands.
                Transport.send(message, sUser, eleEmail.GetAttribute("SmtpPassword"));
            }
            dbug.AddDebugMessage("SendMail", "Sent", message.getSubject(), null, null, false);
        } catch (MessagingException e) {
            // Address parsing and sending failures are both MessagingExceptions, so each one
            // arrives here with the original kept as the cause.
            throw new RuntimeException("The mail of " + eleProcedure.GetAttribute("ID") + " could not be sent: " + e.getMessage(), e);
        }
    }
}
