package brateBex;

import system.Xml.XmlDocument;

/** A bookmark collection: <rdBookmarks> holding Bookmark elements. */
public class rdBookmarkXmlDocument extends XmlDocument {
}
