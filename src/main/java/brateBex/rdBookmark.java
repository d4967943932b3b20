package brateBex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Bookmark collections, kept as rdBookmarks/NAME.xml in the web application's folder. A
 * collection that is not named is the signed-in user's own, named after the user.
 */
public final class rdBookmark {
    private rdBookmark() {
    }

    private static Path collectionFile(String sCollection) {
        return Paths.get(rdState.sGetPhysicalPath(), "rdBookmarks", sCollection.replaceAll("[\\\\/:*?\"<>|]", "_") + ".xml");
    }

    /** The signed-in user's name, "" when no one is signed in. */
    private static String sUserName() {
        rdSecurity security = (rdSecurity) system.Web.HttpContext.get_Current().get_Session().get_Item("rdSecurity");
        return security == null ? "" : security.UserName;
    }

    /** Loads a collection (an empty one when it has no file yet) and gives its name back. */
    public static void subGetBookmarkCollection(rdState st, String sCollection, String sUserName, ObjectRefWrapper xmlCollection, ObjectRefWrapper sCollectionName, boolean bCreate) {
        String sName = sCollection == null || sCollection.isEmpty() ? sUserName : sCollection;
        rdBookmarkXmlDocument xmlBookmarks = new rdBookmarkXmlDocument();
        Path file = collectionFile(sName);
        if (Files.isRegularFile(file)) {
            xmlBookmarks.Load(file.toString());
        } else {
            xmlBookmarks.LoadXml("<rdBookmarks/>");
        }
        xmlCollection.setValue(xmlBookmarks);
        sCollectionName.setValue(sName);
    }

    /** The collection an element names in its BookmarkCollection attribute (tokens resolved), or sDefault. */
    public static String GetCollectionNameFromAttr(rdState st, XmlElement ele, String sDefault, String sUnused) {
        return st.sGetAttribute(ele, "BookmarkCollection", sDefault);
    }

    /**
     * A request for a bookmark (rdBookmarkID, in the collection rdBookmarkCollection, else the
     * signed-in user's) gets the bookmark's LinkParams as request variables, where the request has none.
     */
    public static void subGetBookmarkParams(rdState st, Object oUnused) {
        String sBookmarkID = st.sGetRequestVar("rdBookmarkID", 0, null);
        if (sBookmarkID.isEmpty()) {
            return;
        }
        ObjectRefWrapper xmlCollection = new ObjectRefWrapper();
        subGetBookmarkCollection(st, st.sGetRequestVar("rdBookmarkCollection", 0, null), sUserName(), xmlCollection, new ObjectRefWrapper(), false);
        for (system.Xml.XmlNode attr : ((XmlDocument) xmlCollection.getValue()).SelectNodes("/rdBookmarks/Bookmark[@BookmarkID=" + rdUtility.XPathQuote(sBookmarkID) + "]/LinkParams/@*")) {
            if (st.sGetRequestVar(attr.get_Name(), 0, null).isEmpty()) {
                st.SetRequestVar(attr.get_Name(), attr.get_Value());
            }
        }
    }

    /** The rows of a Bookmarks data layer: the <rdBookmarks> document of the collection it names. */
    public static XmlDocument subRunDataLayerBookmarks(XmlElement eleDataLayer, XmlDocument xmlSettings, boolean b1, boolean b2) {
        ObjectRefWrapper xmlCollection = new ObjectRefWrapper();
        subGetBookmarkCollection(new rdState(), eleDataLayer.GetAttribute("BookmarkCollection"), sUserName(), xmlCollection, new ObjectRefWrapper(), false);
        return (XmlDocument) xmlCollection.getValue();
    }

    public static void subSaveBookmarkCollection(ObjectRefWrapper xmlCollection, ObjectRefWrapper sCollectionName, ObjectRefWrapper oUnused) {
        Path file = collectionFile((String) sCollectionName.getValue());
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, ((XmlDocument) xmlCollection.getValue()).get_OuterXml().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("The bookmark collection could not be saved: " + e.getMessage(), e);
        }
    }
}
